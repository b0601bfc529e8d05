/*
 * Click listener that calls the main activity's openAdd on every click; the clicked view is not
 * inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainAddClickListener
    implements android.view.View.OnClickListener
{

    MainAddClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openAdd();
    }

    final MainActivity_ activity;
}
