/*
 * Easemob callback for logout: errors and progress reports are ignored, and on success it posts a
 * SettingActivityLogoutRunnable to the UI thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.easemob.EMCallBack;

final class SettingActivityLogoutCallback
    implements EMCallBack
{

    SettingActivityLogoutCallback(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    public void onError(int i, String s)
    {
    }

    public void onProgress(int i, String s)
    {
    }

    public void onSuccess()
    {
        activity.runOnUiThread(new SettingActivityLogoutRunnable(this));
    }

    /**
     * Package-private so the posted runnable can reach the activity.
     */
    final SettingActivity activity;
}
