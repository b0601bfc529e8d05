/*
 * Binds one SettingActivity_ at construction and makes a single call with no arguments per click,
 * leaving the whole reset flow to openForgetPwd.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivityResetPwdClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to openForgetPwd; the clicked view is not used.
     */
    SettingActivityResetPwdClickListener(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.openForgetPwd();
    }

    private final SettingActivity_ activity;
}
