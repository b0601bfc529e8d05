/*
 * Volley success listener for a save request that passes the RespBaseModel to the activity's
 * onSaveResult. onResponse goes through the public handleResponse, which can also be called
 * directly.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class MyCompanyResponseListener implements Response.Listener<RespBaseModel> {

    final MyCompanyActivity activity;

    MyCompanyResponseListener(MyCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespBaseModel respBaseModel) {
        handleResponse(respBaseModel);
    }

    public void handleResponse(RespBaseModel respBaseModel) {
        activity.onSaveResult(respBaseModel);
    }
}
