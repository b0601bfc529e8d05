/*
 * Runnable that holds a call record response model and, when run, passes it with the activity to
 * the static callSuperHandleCallRecordResponse helper.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class ProductDetailCallRecordRunnable implements Runnable {

    final ProductDetailActivity_ activity;
    final RespCallRecordModel model;

    ProductDetailCallRecordRunnable(ProductDetailActivity_ activity, RespCallRecordModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        ProductDetailActivity_.callSuperHandleCallRecordResponse(activity, model);
    }
}
