/*
 * Background task that sends a Volley request for the product add activity through the static
 * runSendRequest helper.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class ProductAddRequestTask extends BackgroundExecutor.Task {

    final ProductAddActivity_ activity;
    final Request request;

    ProductAddRequestTask(ProductAddActivity_ activity, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void execute() {
        // Any throwable goes to the default uncaught exception handler, so a failure on the
        // background thread is reported there rather than discarded.
        try {
            ProductAddActivity_.runSendRequest(activity, request);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
