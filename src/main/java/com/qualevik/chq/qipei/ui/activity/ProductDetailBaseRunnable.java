/*
 * Runnable that holds a base response model and, when run, passes it with the activity to the
 * static callSuperHandleBaseResponse helper.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class ProductDetailBaseRunnable implements Runnable {

    final ProductDetailActivity_ activity;
    final RespBaseModel model;

    ProductDetailBaseRunnable(ProductDetailActivity_ activity, RespBaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        ProductDetailActivity_.callSuperHandleBaseResponse(activity, model);
    }
}
