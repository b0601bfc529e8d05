/*
 * Volley success listener for the logout request: onResponse casts the raw response to
 * RespBaseModel and passes it to the activity's handleLogoutResponse, so a response of another
 * type fails the cast.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class SettingActivityResponseListener
    implements com.android.volley.Response.Listener
{

    SettingActivityResponseListener(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    public void deliverBaseModel(RespBaseModel respbasemodel)
    {
        activity.handleLogoutResponse(respbasemodel);
    }

    public void onResponse(Object obj)
    {
        deliverBaseModel((RespBaseModel)obj);
    }

    private final SettingActivity activity;
}
