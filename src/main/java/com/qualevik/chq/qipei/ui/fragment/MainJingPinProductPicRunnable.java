/*
 * Delivers one picture-list response straight to the superclass onCompanyPicsLoaded, skipping the
 * main-thread repost that MainJingPinProductFragment_ adds.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;

/**
 * Holds the model until run, then hands it to callSuperOnCompanyPicsLoaded on the thread that runs
 * it.
 */
class MainJingPinProductPicRunnable implements Runnable {
    final MainJingPinProductFragment_ fragment;
    /**
     * Fixed when the runnable is built, and it may be null. The handler treats null as a failed
     * load.
     */
    final RespCompanyPicListModel model;

    MainJingPinProductPicRunnable(MainJingPinProductFragment_ fragment, RespCompanyPicListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        // Uses the static helper because the superclass method can't be reached with super from
        // outside the fragment class.
        MainJingPinProductFragment_.callSuperOnCompanyPicsLoaded(fragment, model);

    }
}
