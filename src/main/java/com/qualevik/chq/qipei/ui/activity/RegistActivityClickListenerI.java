package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityClickListenerI
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to togglePasswordVisibility; the clicked view is not used.
     */
    RegistActivityClickListenerI(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.togglePasswordVisibility();
    }

    private final RegistActivity_ activity;
}
