/*
 * Keeps one SettingActivity_ in a private final field. Unlike the handleClick group, it calls a
 * dedicated method, so no View needs to be passed along.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivityAboutClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to openAbout; the clicked view is not used.
     */
    SettingActivityAboutClickListener(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.openAbout();
    }

    private final SettingActivity_ activity;
}
