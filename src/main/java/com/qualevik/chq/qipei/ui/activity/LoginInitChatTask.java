package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * When execute() runs, calls initChat for the captured activity. This task carries no request.
 */
final class LoginInitChatTask extends BackgroundExecutor.Task
{

    LoginInitChatTask(LoginActivity_ loginactivity_, String id, int delay, String serial)
    {
        // The three arguments are passed unchanged to the superclass.
        super(id, delay, serial);
        activity = loginactivity_;
    }

    public void execute()
    {
        try
        {
            LoginActivity_.callSuperInitChat(activity);
        }
        catch (Throwable throwable)
        {
            // background failures go to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final LoginActivity_ activity;
}
