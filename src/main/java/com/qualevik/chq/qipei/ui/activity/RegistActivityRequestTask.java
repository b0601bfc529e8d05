package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that sends one request for the registration screen. The three leading
 * constructor values go unchanged to the executor's task.
 */
final class RegistActivityRequestTask extends BackgroundExecutor.Task
{

    RegistActivityRequestTask(RegistActivity_ registactivity_, String s, int i, String s1, Request request1)
    {
        super(s, i, s1);
        activity = registactivity_;
        request = request1;
    }

    @Override
    public void execute()
    {
        // Any failure is passed to the default uncaught handler rather than thrown out of execute.
        try
        {
            // runs the superclass implementation, not the background override
            RegistActivity_.callSuperSendRequest(activity, request);
            return;
        }
        catch (Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
        
    }

    private final RegistActivity_ activity;
    private final Request request;
}
