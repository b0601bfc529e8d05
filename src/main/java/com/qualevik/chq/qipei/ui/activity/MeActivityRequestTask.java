/*
 * Background task that hands the stored Volley request to MeActivity_.callSuperSendRequest; id,
 * delay and serial are passed to the BackgroundExecutor.Task superclass.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Sends the request stored at construction through the superclass sendRequest.
 */
class MeActivityRequestTask extends BackgroundExecutor.Task {
    final MeActivity_ activity;
    final Request request;

    MeActivityRequestTask(MeActivity_ activity, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void execute() {
        try {
            MeActivity_.callSuperSendRequest(activity, request);
        } catch (Throwable t) {
            // Any Throwable is passed to the default uncaught-exception handler instead of leaving
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
