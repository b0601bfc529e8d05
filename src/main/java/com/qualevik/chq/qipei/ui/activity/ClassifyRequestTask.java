/*
 * Background executor task that sends one network request through the ClassifyActivity_ superclass
 * path by calling callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class ClassifyRequestTask extends BackgroundExecutor.Task {
    final ClassifyActivity_ activity;
    final Request request;

    ClassifyRequestTask(ClassifyActivity_ activity, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void execute() {
        try {
            ClassifyActivity_.callSuperSendRequest(activity, request);
        } catch (Throwable throwable) {
            // A throwable from sending goes to the default uncaught exception handler for the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
