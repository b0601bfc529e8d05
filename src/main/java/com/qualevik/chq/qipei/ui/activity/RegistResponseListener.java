/*
 * Volley success listener for the registration response. handleRegistResponse logs the model as
 * JSON and then passes it to the activity's onRegisterResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespRegistModel;
import com.qualevik.chq.qipei.util.Logger;

class RegistResponseListener implements Response.Listener<RespRegistModel> {

    final RegistActivity activity;

    RegistResponseListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespRegistModel response) {
        this.handleRegistResponse(response);
    }

    public void handleRegistResponse(RespRegistModel response) {
        Logger.d(RegistActivity.TAG, response.toJson());
        activity.onRegisterResponse(response);
    }
}
