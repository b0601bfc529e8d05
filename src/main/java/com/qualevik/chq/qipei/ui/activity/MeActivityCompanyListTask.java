/*
 * Runnable that, when run, passes the stored activity and RespCompanyListModel to the static
 * MeActivity_.callSuperOnCompaniesLoaded; both are fixed at construction, so each task delivers
 * one result.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class MeActivityCompanyListTask implements Runnable {
    final MeActivity_ activity;
    final RespCompanyListModel model;

    MeActivityCompanyListTask(MeActivity_ activity, RespCompanyListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnCompaniesLoaded(activity, model);
    }
}
