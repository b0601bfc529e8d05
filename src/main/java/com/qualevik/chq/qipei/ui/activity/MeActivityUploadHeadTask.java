/*
 * Defers MeActivity_.callSuperUploadHead to BackgroundExecutor. The constructor records the
 * activity and forwards id, delay and serial to the Task superclass, and execute makes the call on
 * whichever executor thread picks the task up.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Calls the superclass uploadHead on the activity.
 */
class MeActivityUploadHeadTask extends BackgroundExecutor.Task {
    final MeActivity_ activity;

    MeActivityUploadHeadTask(MeActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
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
