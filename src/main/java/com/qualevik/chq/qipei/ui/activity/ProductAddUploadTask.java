package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the product upload with four string fields, passed on in the order
 * given.
 */
class ProductAddUploadTask extends BackgroundExecutor.Task {

    final ProductAddActivity_ activity;
    final String first;
    final String second;
    final String third;
    final String fourth;

    ProductAddUploadTask(ProductAddActivity_ activity, String id, int what, String tag, String first, String second, String third, String fourth) {
        super(id, what, tag);
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void execute() {
        try {
            ProductAddActivity_.runUploadProduct(activity, first, second, third, fourth);
        } catch (Throwable e) {
            // Failures go to the default uncaught handler rather than being lost inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
