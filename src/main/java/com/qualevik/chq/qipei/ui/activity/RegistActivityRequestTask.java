/*
 * Background task that sends one Volley request for RegistActivity_; the id, delay and serial go
 * to BackgroundExecutor for scheduling, and execute runs the activity's send logic on the worker
 * thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

final class RegistActivityRequestTask extends BackgroundExecutor.Task
{

    RegistActivityRequestTask(RegistActivity_ registactivity_, String id, int delay, String serial, Request request)
    {
        super(id, delay, serial);
        activity = registactivity_;
        this.request = request;
    }

    @Override
    public void execute()
    {
        try
        {
            // runs the superclass implementation, not the background override
            RegistActivity_.callSuperSendRequest(activity, request);
        }
        catch (Throwable throwable)
        {
            // Any failure goes to the process-wide default handler as though it had escaped this
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final RegistActivity_ activity;
    private final Request request;
}
