package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Request;

class MainOriginalFragmentRequestTask extends org.androidannotations.api.c_2 {
    final MainOriginalFragment_ fragment;
    final Request request;

    MainOriginalFragmentRequestTask(MainOriginalFragment_ fragment, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void a() {
        try {
            MainOriginalFragment_.callSuperExecuteRequest(fragment, request);

        } catch (Throwable exception) {
            // Any Throwable, Errors included, goes to the default uncaught handler with the
            // current thread instead of escaping a().
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
