/*
 * Stores the RegistActivity_ once and hands each click to it. The listener runs no checks of its
 * own, so validation and registration are both left to the activity's validateAndRegister.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityConfirmClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to validateAndRegister; the clicked view is not used.
     */
    RegistActivityConfirmClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.validateAndRegister();
    }

    private final RegistActivity_ activity;
}
