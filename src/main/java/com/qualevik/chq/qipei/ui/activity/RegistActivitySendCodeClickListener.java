/*
 * Holds one RegistActivity_ in a private final field and keeps no flag of its own, so it never
 * blocks repeat clicks; each click makes another onSendCodeClicked call.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivitySendCodeClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to onSendCodeClicked; the clicked view is not used.
     */
    RegistActivitySendCodeClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.onSendCodeClicked();
    }

    private final RegistActivity_ activity;
}
