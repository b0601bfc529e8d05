/*
 * Volley success listener for a verification code response. onResponse goes through
 * handleVerifyCodeResponse, which passes the model unchanged to the activity's
 * onVerifyCodeResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

class RegistVerifyCodeResponseListener implements Response.Listener<RespVerifyCodeModel> {

    final RegistActivity activity;

    RegistVerifyCodeResponseListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespVerifyCodeModel response) {
        this.handleVerifyCodeResponse(response);
    }

    public void handleVerifyCodeResponse(RespVerifyCodeModel response) {
        activity.onVerifyCodeResponse(response);
    }

}
