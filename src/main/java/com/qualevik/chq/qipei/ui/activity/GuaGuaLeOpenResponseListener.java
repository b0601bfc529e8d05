/*
 * Volley success listener for opening a red envelope. It logs the RespRedEnvelopeModel as JSON
 * under GuaGuaLeActivity.TAG, then hands it to onOpenResult.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;
import com.qualevik.chq.qipei.util.Logger;

class GuaGuaLeOpenResponseListener implements Response.Listener<RespRedEnvelopeModel>{
    final GuaGuaLeActivity activity;
    
    GuaGuaLeOpenResponseListener(GuaGuaLeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RespRedEnvelopeModel response) {
        handleRedEnvelopeResponse(response);
    }

    public void handleRedEnvelopeResponse(RespRedEnvelopeModel response) {
        // toJson is called with no null check, so the response must be non-null to reach
        // onOpenResult.
        Logger.d(GuaGuaLeActivity.TAG, response.toJson());
        activity.onOpenResult(response);
    }
    
}
