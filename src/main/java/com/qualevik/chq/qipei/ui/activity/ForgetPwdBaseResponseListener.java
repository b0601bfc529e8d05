/*
 * Volley success listener that hands each RespBaseModel, unchanged, to
 * ForgetPwdActivity.onResetResponse. Since onResponse only calls handleBaseResponse, calling
 * handleBaseResponse directly has the same effect.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class ForgetPwdBaseResponseListener implements Response.Listener<RespBaseModel> {
    final ForgetPwdActivity activity;
    
    ForgetPwdBaseResponseListener(ForgetPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RespBaseModel response) {
        handleBaseResponse(response);
    }

    public void handleBaseResponse(RespBaseModel response) {
        activity.onResetResponse(response);
    }
    
}
