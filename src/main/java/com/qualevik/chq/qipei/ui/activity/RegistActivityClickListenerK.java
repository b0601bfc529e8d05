package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityClickListenerK
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to validateAndRegister; the clicked view is not used.
     */
    RegistActivityClickListenerK(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.validateAndRegister();
    }

    private final RegistActivity_ activity;
}
