package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivityClickListenerC
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to goBack; the clicked view is not used.
     */
    SettingActivityClickListenerC(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.goBack();
    }

    private final SettingActivity_ activity;
}
