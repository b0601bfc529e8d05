/*
 * Volley success listener for a call record response on the product detail screen. onResponse goes
 * through handleCallRecordResponse, which passes the model unchanged to the activity's method of
 * the same name.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class ProductDetailCallRecordResponseListener implements Response.Listener<RespCallRecordModel> {

    final ProductDetailActivity activity;

    ProductDetailCallRecordResponseListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespCallRecordModel response) {
        this.handleCallRecordResponse(response);
    }

    public void handleCallRecordResponse(RespCallRecordModel response) {
        activity.handleCallRecordResponse(response);
    }
}
