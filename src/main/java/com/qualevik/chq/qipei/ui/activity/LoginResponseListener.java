/*
 * Receives a Volley login response, logs it as JSON under the login activity's tag and passes it
 * to the activity's onLoginResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;
import com.qualevik.chq.qipei.util.Logger;

final class LoginResponseListener
    implements Response.Listener
{

    LoginResponseListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    /**
     * The cast assumes the request yields a RespLoginModel; any other response type throws
     * ClassCastException here.
     */
    public void onResponse(Object obj)
    {
        handleLoginResponse((RespLoginModel)obj);
    }

    public void handleLoginResponse(RespLoginModel resplogin)
    {
        Logger.d(LoginActivity.TAG, resplogin.toJson());
        activity.onLoginResponse(resplogin);
    }

    final LoginActivity activity;
}
