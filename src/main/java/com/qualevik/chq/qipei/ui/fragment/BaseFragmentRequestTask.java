package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class BaseFragmentRequestTask extends BackgroundExecutor.Task {
    final BaseFragment_ fragment;
    final Request request;

    BaseFragmentRequestTask(BaseFragment_ fragment, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void execute() {
        try {
            BaseFragment_.callSuperExecuteRequest(fragment, request);

        } catch (Throwable exception) {
            // Any Throwable, Errors included, goes to the default uncaught handler with the
            // current thread instead of escaping execute().
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
