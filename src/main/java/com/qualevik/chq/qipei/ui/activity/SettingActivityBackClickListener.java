/*
 * Stores one SettingActivity_ at construction; goBack takes no arguments, so the listener behaves
 * the same on any view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivityBackClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to goBack; the clicked view is not used.
     */
    SettingActivityBackClickListener(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.goBack();
    }

    private final SettingActivity_ activity;
}
