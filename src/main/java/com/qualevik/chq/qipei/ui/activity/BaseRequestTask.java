package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

/**
 * When execute() runs, sends the captured request through the captured base activity.
 */
final class BaseRequestTask extends BackgroundExecutor.Task
{

    BaseRequestTask(BaseActivity_ baseactivity_, String id, int delay, String serial, Request request)
    {
        // The three arguments are passed unchanged to the superclass.
        super(id, delay, serial);
        activity = baseactivity_;
        this.request = request;
    }

    public void execute()
    {
        try
        {
            BaseActivity_.sendRequest(activity, request);
        }
        catch (Throwable throwable)
        {
            // background failures go to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final BaseActivity_ activity;
    final Request request;
}
