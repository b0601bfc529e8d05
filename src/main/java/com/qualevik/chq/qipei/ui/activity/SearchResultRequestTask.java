/*
 * Background task that sends one Volley request for SearchResultActivity_; the id, delay and
 * serial go to BackgroundExecutor for scheduling, and execute runs the activity's send logic on
 * the worker thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

final class SearchResultRequestTask extends BackgroundExecutor.Task
{

    SearchResultRequestTask(SearchResultActivity_ searchresultactivity_, String id, int delay, String serial, Request request)
    {
        super(id, delay, serial);
        activity = searchresultactivity_;
        this.request = request;
    }

    @Override
    public void execute()
    {
        try
        {
            // runs the superclass implementation, not the background override
            SearchResultActivity_.superSendRequest(activity, request);
            return;
        }
        catch (Throwable throwable)
        {
            // Any failure goes to the process-wide default handler as though it had escaped this
            // thread, and execute then returns normally.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
        
    }

    private final SearchResultActivity_ activity;
    private final Request request;
}
