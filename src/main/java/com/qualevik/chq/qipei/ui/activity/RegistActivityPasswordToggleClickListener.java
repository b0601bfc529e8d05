/*
 * Keeps a RegistActivity_ fixed at construction and holds no other state, so each click makes the
 * same togglePasswordVisibility call and any state the toggle needs lives outside this class.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityPasswordToggleClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to togglePasswordVisibility; the clicked view is not used.
     */
    RegistActivityPasswordToggleClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.togglePasswordVisibility();
    }

    private final RegistActivity_ activity;
}
