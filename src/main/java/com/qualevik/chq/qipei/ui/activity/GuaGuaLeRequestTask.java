package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

/**
 * When execute() runs, sends the captured request through the captured activity.
 */
final class GuaGuaLeRequestTask extends BackgroundExecutor.Task
{

    GuaGuaLeRequestTask(GuaGuaLeActivity_ guagualeactivity_, String id, int delay, String serial, Request request)
    {
        // The three arguments are passed unchanged to the superclass.
        super(id, delay, serial);
        activity = guagualeactivity_;
        this.request = request;
    }

    public void execute()
    {
        try
        {
            GuaGuaLeActivity_.callSuperSendRequest(activity, request);
        }
        catch (Throwable throwable)
        {
            // background failures go to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final GuaGuaLeActivity_ activity;
    final Request request;
}
