/*
 * Click listener that calls the main activity's openContacts on every click; the clicked view is
 * not inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class MainContactsClickListener
    implements android.view.View.OnClickListener
{

    MainContactsClickListener(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void onClick(View view)
    {
        activity.openContacts();
    }

    final MainActivity_ activity;
}
