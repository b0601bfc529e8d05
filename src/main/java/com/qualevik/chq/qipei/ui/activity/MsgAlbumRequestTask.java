package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

/**
 * Sends the request stored at construction through callSuperSendRequest.
 */
class MsgAlbumRequestTask extends org.androidannotations.api.c_2 {
    final MsgAlbumActivity_ activity;
    final Request request;

    MsgAlbumRequestTask(MsgAlbumActivity_ activity, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void a() {
        // Any Throwable goes to the default uncaught handler, together with the current thread,
        // instead of being swallowed.
        try {
            MsgAlbumActivity_.callSuperSendRequest(activity, request);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
