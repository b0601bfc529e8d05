/*
 * Concrete Application that runs initServices before super.onCreate and keeps itself in a static
 * field.
 */
package com.qualevik.chq.qipei;

public final class QiPeiApplication_ extends QiPeiApplication {
    private static QiPeiApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        initialize();
        super.onCreate();
    }

    private void initialize() {

        initServices();
    }

}
