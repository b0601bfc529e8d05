/*
 * Calls MainJingPinFragment_'s superclass onCompanyListLoaded with the model stored at
 * construction. Wrapping the call in a Runnable lets it be posted to a handler as one unit.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class MainJingPinFragmentCompanyRunnable implements Runnable {
    final MainJingPinFragment_ fragment;
    final RespCompanyListModel model;

    MainJingPinFragmentCompanyRunnable(MainJingPinFragment_ fragment, RespCompanyListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainJingPinFragment_.callSuperOnCompanyListLoaded(fragment, model);

    }
}
