package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Calls the superclass uploadHead on the activity.
 */
class MeActivityBackgroundTask extends BackgroundExecutor.Task {
    final MeActivity_ activity;

    MeActivityBackgroundTask(MeActivity_ activity, String id, int tag, String serial) {
        super(id, tag, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable goes to the default uncaught handler with the current thread.
        try {
            MeActivity_.callSuperUploadHead(activity);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
