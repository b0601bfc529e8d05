/*
 * Click listener that calls the main activity's openFeatured on every click; the clicked view is
 * not inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainFeaturedClickListener
    implements android.view.View.OnClickListener
{

    MainFeaturedClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openFeatured();
    }

    final MainActivity_ activity;
}
