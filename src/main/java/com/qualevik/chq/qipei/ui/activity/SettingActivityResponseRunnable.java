/*
 * Carries one logout response until it is run, then hands the stored activity and model to
 * SettingActivity_'s static bridge, so the activity's own logout handling executes with that
 * model.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class SettingActivityResponseRunnable
    implements Runnable
{

    SettingActivityResponseRunnable(SettingActivity_ settingactivity_, RespBaseModel respbasemodel)
    {
        activity = settingactivity_;
        model = respbasemodel;
    }

    public void run()
    {
        // runs the superclass implementation, not the posting override
        SettingActivity_.superHandleLogoutResponse(activity, model);
    }

    private final SettingActivity_ activity;
    private final RespBaseModel model;
}
