/*
 * Background executor task that runs the city search for its stored key on its CityActivity_,
 * through the static callSuperSearch bridge.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CityKeyTask extends BackgroundExecutor.Task {
    final CityActivity_ activity;
    final String searchKey;

    CityKeyTask(CityActivity_ activity, String id, int delay, String serial, String searchKey) {
        super(id, delay, serial);
        this.activity = activity;
        this.searchKey = searchKey;
    }

    @Override
    public void execute() {
        try {
            CityActivity_.callSuperSearch(activity, searchKey);
        } catch (Throwable throwable) {
            // A throwable from the search goes to the default uncaught exception handler for the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
