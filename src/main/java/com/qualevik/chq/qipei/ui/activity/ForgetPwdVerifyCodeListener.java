/*
 * Volley success listener that forwards each RespVerifyCodeModel to
 * ForgetPwdActivity.onVerifyCodeResponse. handleVerifyCodeResponse is the single path, so calling
 * it directly acts like a delivered response.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

class ForgetPwdVerifyCodeListener implements Response.Listener<RespVerifyCodeModel> {
    final ForgetPwdActivity activity;
    
    ForgetPwdVerifyCodeListener(ForgetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RespVerifyCodeModel response) {
        handleVerifyCodeResponse(response);
    }

    public void handleVerifyCodeResponse(RespVerifyCodeModel response) {
        activity.onVerifyCodeResponse(response);
    }
    
}
