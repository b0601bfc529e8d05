/*
 * Stores a SettingActivity_ and hands each clicked View to the shared handleClick; it carries no
 * flag of its own, so any state a click changes lives outside this class.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SettingActivitySoundClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Passes the clicked view on to handleClick, unlike the listeners that ignore it.
     */
    SettingActivitySoundClickListener(SettingActivity_ settingactivity_)
    {
        activity = settingactivity_;
    }

    public void onClick(View view)
    {
        activity.handleClick(view);
    }

    private final SettingActivity_ activity;
}
