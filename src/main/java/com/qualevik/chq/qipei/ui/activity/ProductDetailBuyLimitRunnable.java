/*
 * Runnable that holds a buy-limit response model and, when run, passes it with the activity to the
 * static callSuperHandleBuyLimitResponse helper.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCheckBuyLimitModel;

class ProductDetailBuyLimitRunnable implements Runnable {

    final ProductDetailActivity_ activity;
    final RespCheckBuyLimitModel model;

    ProductDetailBuyLimitRunnable(ProductDetailActivity_ activity, RespCheckBuyLimitModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        ProductDetailActivity_.callSuperHandleBuyLimitResponse(activity, model);
    }
}
