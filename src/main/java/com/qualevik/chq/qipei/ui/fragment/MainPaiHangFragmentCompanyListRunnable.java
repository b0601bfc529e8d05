/*
 * Calls MainPaiHangFragment_'s superclass onCompanyListLoaded with the stored model.
 * MainPaiHangFragment_ posts it to its main-looper handler, so that handling runs on the UI
 * thread.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class MainPaiHangFragmentCompanyListRunnable implements Runnable {
    final MainPaiHangFragment_ fragment;
    final RespCompanyListModel model;

    MainPaiHangFragmentCompanyListRunnable(MainPaiHangFragment_ fragment, RespCompanyListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainPaiHangFragment_.callSuperOnCompanyListLoaded(fragment, model);

    }
}
