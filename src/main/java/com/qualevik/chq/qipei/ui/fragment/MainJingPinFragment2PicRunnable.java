package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;

/**
 * Holds the model until run, then hands it to callSuperOnCompanyPicsLoaded on the thread that runs
 * it.
 */
class MainJingPinFragment2PicRunnable implements Runnable {
    final MainJingPinFragment2_ fragment;
    final RespCompanyPicListModel model;

    MainJingPinFragment2PicRunnable(MainJingPinFragment2_ fragment, RespCompanyPicListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainJingPinFragment2_.callSuperOnCompanyPicsLoaded(fragment, model);

    }
}
