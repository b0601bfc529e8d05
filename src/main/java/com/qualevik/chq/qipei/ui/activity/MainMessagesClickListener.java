/*
 * Click listener that calls the main activity's openMessages on every click; the clicked view is
 * not inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainMessagesClickListener
    implements android.view.View.OnClickListener
{

    MainMessagesClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openMessages();
    }

    final MainActivity_ activity;
}
