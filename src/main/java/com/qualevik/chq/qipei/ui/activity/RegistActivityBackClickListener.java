/*
 * Keeps the RegistActivity_ from its constructor in a private final field, so the listener always
 * targets that one activity and cannot be pointed elsewhere after creation.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Sends any click to the activity's back handler; the clicked view is not used.
 */
final class RegistActivityBackClickListener
    implements android.view.View.OnClickListener
{

    RegistActivityBackClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.onBackClicked();
    }

    private final RegistActivity_ activity;
}
