package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

/**
 * Runs onLoginResponse later with the captured model on whichever thread runs this.
 */
final class LoginResponseRunnable
    implements Runnable
{

    LoginResponseRunnable(LoginActivity_ loginactivity_, RespLoginModel resploginmodel)
    {
        activity = loginactivity_;
        model = resploginmodel;
    }

    public void run()
    {
        LoginActivity_.callSuperOnLoginResponse(activity, model);
    }

    final LoginActivity_ activity;
    final RespLoginModel model;
}
