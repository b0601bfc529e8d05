/*
 * Volley success listener for a buy-limit check on the product detail screen. onResponse goes
 * through handleBuyLimitResponse, which passes the model unchanged to the activity's method of the
 * same name.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCheckBuyLimitModel;

class ProductDetailBuyLimitResponseListener implements Response.Listener<RespCheckBuyLimitModel> {

    final ProductDetailActivity activity;

    ProductDetailBuyLimitResponseListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespCheckBuyLimitModel response) {
        this.handleBuyLimitResponse(response);
    }

    public void handleBuyLimitResponse(RespCheckBuyLimitModel response) {
        activity.handleBuyLimitResponse(response);
    }
}
