/*
 * Click listener that calls the main activity's openSearch on every click; the clicked view is not
 * inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainSearchClickListener
    implements android.view.View.OnClickListener
{

    MainSearchClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openSearch();
    }

    final MainActivity_ activity;
}
