/*
 * Click listener that calls the main activity's openMe on every click; the clicked view is not
 * inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainMeClickListener
    implements android.view.View.OnClickListener
{

    MainMeClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openMe();
    }

    final MainActivity_ activity;
}
