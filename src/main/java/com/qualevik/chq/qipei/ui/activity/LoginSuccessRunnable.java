package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

/**
 * Runs onLoginSuccess later with the captured model on whichever thread runs this.
 */
final class LoginSuccessRunnable
    implements Runnable
{

    LoginSuccessRunnable(LoginActivity_ loginactivity_, RespLoginModel resploginmodel)
    {
        activity = loginactivity_;
        model = resploginmodel;
    }

    public void run()
    {
        LoginActivity_.callSuperOnLoginSuccess(activity, model);
    }

    final LoginActivity_ activity;
    final RespLoginModel model;
}
