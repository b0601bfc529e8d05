/*
 * Connects the chat SDK's EMCallBack to the login screen: success and error both pass on the login
 * response captured at construction, and error also passes the SDK's message.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.easemob.EMCallBack;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

class LoginChatCallback
    implements EMCallBack
{

    LoginChatCallback(LoginActivity loginactivity, RespLoginModel resplogin)
    {
        activity = loginactivity;
        model = resplogin;
    }

    public void onError(int code, String message)
    {
        activity.onLoginFailure(message, model);
    }

    /**
     * Progress reports are ignored.
     */
    public void onProgress(int i, String s)
    {
    }

    public void onSuccess()
    {
        activity.onLoginSuccess(model);
    }

    final LoginActivity activity;
    final RespLoginModel model;
}
