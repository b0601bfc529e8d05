/*
 * Holds a login activity and a base response model; run() hands the model to
 * LoginActivity_.callSuperOnUserInfoResponse, so the call can be queued as a Runnable.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class LoginBaseRunnable
    implements Runnable
{

    LoginBaseRunnable(LoginActivity_ loginactivity_, RespBaseModel respbasemodel)
    {
        activity = loginactivity_;
        model = respbasemodel;
    }

    public void run()
    {
        LoginActivity_.callSuperOnUserInfoResponse(activity, model);
    }

    final LoginActivity_ activity;
    final RespBaseModel model;
}
