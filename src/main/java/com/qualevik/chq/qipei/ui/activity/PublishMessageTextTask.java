/*
 * Background task that passes the message text with the activity to the static
 * callSuperUploadMessage helper.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class PublishMessageTextTask extends BackgroundExecutor.Task {

    final PublishMessageActivity_ activity;
    final String text;

    PublishMessageTextTask(PublishMessageActivity_ activity, String id, int delay, String serial, String text) {
        super(id, delay, serial);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void execute() {
        // Any throwable goes to the default uncaught exception handler, so a failure on the
        // background thread is reported there rather than discarded.
        try {
            PublishMessageActivity_.callSuperUploadMessage(activity, text);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
