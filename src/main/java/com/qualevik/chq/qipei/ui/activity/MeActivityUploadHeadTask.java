package com.qualevik.chq.qipei.ui.activity;

/**
 * Calls the superclass uploadHead on the activity.
 */
class MeActivityUploadHeadTask extends org.androidannotations.api.c_2 {
    final MeActivity_ activity;

    MeActivityUploadHeadTask(MeActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void a() {
        // Any Throwable goes to the default uncaught handler with the current thread.
        try {
            MeActivity_.callSuperUploadHead(activity);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
