/*
 * Volley success listener for a base response on the product detail screen. onResponse goes
 * through handleResponse, which passes the model unchanged to the activity's handleBaseResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class ProductDetailBaseResponseListener implements Response.Listener<RespBaseModel> {

    final ProductDetailActivity activity;

    ProductDetailBaseResponseListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespBaseModel response) {
        this.handleResponse(response);
    }

    public void handleResponse(RespBaseModel response) {
        activity.handleBaseResponse(response);
    }
}
