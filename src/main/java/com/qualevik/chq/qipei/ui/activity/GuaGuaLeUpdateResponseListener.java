/*
 * Volley success listener whose response is logged as JSON under GuaGuaLeActivity.TAG and then
 * handed to onChoicesResult. Because toJson is called first, a null response never reaches the
 * activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;
import com.qualevik.chq.qipei.util.Logger;

class GuaGuaLeUpdateResponseListener implements Response.Listener<RespRedEnvelopeModel> {
    final GuaGuaLeActivity activity;
    
    GuaGuaLeUpdateResponseListener(GuaGuaLeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(RespRedEnvelopeModel response) {
        handleRedEnvelopeUpdate(response);
    }

    public void handleRedEnvelopeUpdate(RespRedEnvelopeModel response) {
        Logger.d(GuaGuaLeActivity.TAG, response.toJson());
        activity.onChoicesResult(response);
    }
}
