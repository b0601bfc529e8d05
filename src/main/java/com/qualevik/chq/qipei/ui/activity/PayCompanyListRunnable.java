/*
 * Runnable that holds a company-list model and the activity. When run, it calls
 * PayActivity_.access$2600 with both.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class PayCompanyListRunnable implements Runnable {

    final PayActivity_ activity;
    final RespCompanyListModel model;

    PayCompanyListRunnable(PayActivity_ activity, RespCompanyListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        PayActivity_.access$2600(activity, model);
    }
}
