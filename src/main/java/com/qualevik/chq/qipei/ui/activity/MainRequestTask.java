package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

/**
 * When execute() runs, executes the captured request through the captured main activity.
 */
final class MainRequestTask extends BackgroundExecutor.Task
{

    MainRequestTask(MainActivity_ mainactivity_, String id, int delay, String serial, Request request)
    {
        // The three arguments are passed unchanged to the superclass.
        super(id, delay, serial);
        activity = mainactivity_;
        this.request = request;
    }

    public void execute()
    {
        try
        {
            MainActivity_.callSuperSendRequest(activity, request);
        }
        catch (Throwable throwable)
        {
            // background failures go to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final MainActivity_ activity;
    final Request request;
}
