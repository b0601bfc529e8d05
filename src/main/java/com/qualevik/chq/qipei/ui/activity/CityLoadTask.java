/*
 * Background executor task that loads the city list on its CityActivity_ through the static
 * callSuperLoadCities bridge.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CityLoadTask extends BackgroundExecutor.Task {
    final CityActivity_ activity;

    CityLoadTask(CityActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            CityActivity_.callSuperLoadCities(activity);
        } catch (Throwable throwable) {
            // A throwable from the load goes to the default uncaught exception handler for the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
