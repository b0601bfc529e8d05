/*
 * Calls MainJingPinFragment_'s superclass onCompanyPicsLoaded with the model stored at
 * construction. Wrapping the call in a Runnable lets it be posted to a handler as one unit.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;

class MainJingPinFragmentPicRunnable implements Runnable {
    final MainJingPinFragment_ fragment;
    final RespCompanyPicListModel model;

    MainJingPinFragmentPicRunnable(MainJingPinFragment_ fragment, RespCompanyPicListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainJingPinFragment_.callSuperOnCompanyPicsLoaded(fragment, model);

    }
}
