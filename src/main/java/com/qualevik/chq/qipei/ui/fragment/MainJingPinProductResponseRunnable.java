/*
 * Delivers one product-list response to the superclass onProductsLoaded, skipping the main-thread
 * repost that MainJingPinProductFragment_ adds.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespProductListModel;

/**
 * Holds the model until run, then hands it to callSuperOnProductsLoaded on the thread that runs
 * it.
 */
class MainJingPinProductResponseRunnable implements Runnable {
    final MainJingPinProductFragment_ fragment;
    /**
     * Set once when built, and it may be null. onProductsLoaded treats null as a failed load.
     */
    final RespProductListModel model;

    MainJingPinProductResponseRunnable(MainJingPinProductFragment_ fragment, RespProductListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        // No thread switch happens here, so the handler runs on whichever thread calls run.
        MainJingPinProductFragment_.callSuperOnProductsLoaded(fragment, model);

    }
}
