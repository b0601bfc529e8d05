package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

/**
 * Keeps the error text and login model so onLoginFailure can run later on whichever thread runs
 * this.
 */
final class LoginChatRunnable
    implements Runnable
{

    LoginChatRunnable(LoginActivity_ loginactivity_, String s, RespLoginModel resplogin)
    {
        activity = loginactivity_;
        text = s;
        model = resplogin;
    }

    public void run()
    {
        LoginActivity_.callSuperOnLoginFailure(activity, text, model);
    }

    final LoginActivity_ activity;
    final RespLoginModel model;
    final String text;
}
