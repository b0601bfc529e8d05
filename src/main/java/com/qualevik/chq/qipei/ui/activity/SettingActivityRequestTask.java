/*
 * Background task that sends one Volley request for SettingActivity_; the id, delay and serial go
 * to BackgroundExecutor for scheduling, and execute runs the activity's send logic on the worker
 * thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

final class SettingActivityRequestTask extends BackgroundExecutor.Task
{

    SettingActivityRequestTask(SettingActivity_ settingactivity_, String id, int delay, String serial, Request request)
    {
        super(id, delay, serial);
        activity = settingactivity_;
        this.request = request;
    }

    @Override
    public void execute()
    {
        try
        {
            // runs the superclass implementation, not the background override
            SettingActivity_.superSendRequest(activity, request);
        }
        catch (Throwable throwable)
        {
            // Any failure goes to the process-wide default handler as though it had escaped this
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final SettingActivity_ activity;
    private final Request request;
}
