/*
 * Pairs one MainActivity_ with executor scheduling data: the constructor keeps the activity and
 * hands id, delay and serial to BackgroundExecutor.Task. Later, execute invokes the static
 * callSuperLoadData with that stored activity on the executor's thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * When execute() runs, runs the superclass loadData (which refreshes the unread counts) for the captured activity.
 * This task carries no request.
 */
final class MainLoadDataTask extends BackgroundExecutor.Task
{

    MainLoadDataTask(MainActivity_ mainactivity_, String id, int delay, String serial)
    {
        // The three arguments are passed unchanged to the superclass.
        super(id, delay, serial);
        activity = mainactivity_;
    }

    public void execute()
    {
        try
        {
            MainActivity_.callSuperLoadData(activity);
        }
        catch (Throwable throwable)
        {
            // background failures go to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    /**
     * Set once in the constructor; execute uses it as given and never checks it for null.
     */
    final MainActivity_ activity;
}
