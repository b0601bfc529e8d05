package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespProductListModel;

/**
 * Holds the model until run, then hands it to callSuperOnProductsLoaded on the thread that runs
 * it.
 */
class MainJingPinFragment2ProductResponseRunnable implements Runnable {
    final MainJingPinFragment2_ fragment;
    final RespProductListModel model;

    MainJingPinFragment2ProductResponseRunnable(MainJingPinFragment2_ fragment, RespProductListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainJingPinFragment2_.callSuperOnProductsLoaded(fragment, model);

    }
}
