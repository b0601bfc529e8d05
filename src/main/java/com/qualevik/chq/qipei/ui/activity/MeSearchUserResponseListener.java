/*
 * Casts a Volley response to RespSearchUserModel and passes it unchanged to the Me activity's
 * onUserInfoLoaded. A response of any other type throws ClassCastException in onResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespSearchUserModel;

final class MeSearchUserResponseListener
    implements Response.Listener
{

    MeSearchUserResponseListener(MeActivity meactivity)
    {
        activity = meactivity;
    }

    public void onResponse(Object obj)
    {
        handleSearchUserResponse((RespSearchUserModel)obj);
    }

    public void handleSearchUserResponse(RespSearchUserModel respsearchuser)
    {
        activity.onUserInfoLoaded(respsearchuser);
    }

    final MeActivity activity;
}
