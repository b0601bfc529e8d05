/*
 * Click listener that calls the main activity's openClassify on every click; the clicked view is
 * not inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainClassifyClickListener
    implements android.view.View.OnClickListener
{

    MainClassifyClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openClassify();
    }

    final MainActivity_ activity;
}
