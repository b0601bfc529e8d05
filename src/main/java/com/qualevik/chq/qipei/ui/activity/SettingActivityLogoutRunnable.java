/*
 * Runs on the UI thread after a successful Easemob logout and calls requestLogout on the setting
 * activity, reached through the callback that posted it.
 */
package com.qualevik.chq.qipei.ui.activity;

final class SettingActivityLogoutRunnable
    implements Runnable
{

    SettingActivityLogoutRunnable(SettingActivityLogoutCallback settingactivitylogoutcallback)
    {
        callback = settingactivitylogoutcallback;
    }

    public void run()
    {
        callback.activity.requestLogout();
    }

    private final SettingActivityLogoutCallback callback;
}
