/*
 * Moves the four product form values, all held as Strings, into a BackgroundExecutor task. The
 * constructor forwards id, delay and serial to the Task superclass and captures the activity and
 * the values. execute later passes them unchanged to ProductAddActivity_.runUploadProduct on the
 * executor's thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the product upload with the form's name, description, price and stock.
 */
class ProductAddUploadTask extends BackgroundExecutor.Task {

    final ProductAddActivity_ activity;
    final String name;
    final String description;
    /**
     * Price and stock stay as text; this class neither parses nor validates them.
     */
    final String price;
    final String stock;

    ProductAddUploadTask(ProductAddActivity_ activity, String id, int delay, String serial, String name, String description, String price, String stock) {
        super(id, delay, serial);
        this.activity = activity;
        this.name = name;
        this.description = description;
        this.price = price;
        this.stock = stock;
    }

    @Override
    public void execute() {
        try {
            ProductAddActivity_.runUploadProduct(activity, name, description, price, stock);
        } catch (Throwable e) {
            // Failures go to the default uncaught handler rather than being lost inside the
            // executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
