/*
 * Holds a SettingActivity_ fixed at construction and keeps no pending-request flag, so rapid
 * repeated clicks each make their own checkUpdate call.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivityCheckUpdateClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to checkUpdate; the clicked view is not used.
     */
    SettingActivityCheckUpdateClickListener(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.checkUpdate();
    }

    private final SettingActivity_ activity;
}
