package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

/**
 * Keeps the error text and login model so onLoginFailure can run later on whichever thread runs
 * this.
 */
final class LoginFailureRunnable
    implements Runnable
{

    LoginFailureRunnable(LoginActivity_ loginactivity_, String message, RespLoginModel resplogin)
    {
        activity = loginactivity_;
        this.message = message;
        model = resplogin;
    }

    public void run()
    {
        LoginActivity_.callSuperOnLoginFailure(activity, message, model);
    }

    final LoginActivity_ activity;
    final RespLoginModel model;
    final String message;
}
