/*
 * Captures an activity and a String reply, and forwards both unchanged to the static
 * callSuperOnUploadResult on every run, passing a null reply through as is.
 */
package com.qualevik.chq.qipei.ui.activity;

/**
 * When run, passes the upload reply captured at construction to the superclass onUploadResult.
 */
class MeActivityUploadResultTask implements Runnable {
    final MeActivity_ activity;
    final String result;

    MeActivityUploadResultTask(MeActivity_ activity, String result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnUploadResult(activity, result);
    }
}
