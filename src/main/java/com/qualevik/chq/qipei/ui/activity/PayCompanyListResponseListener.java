/*
 * Volley success listener for the company list. onResponse goes through the public
 * handleCompanyList, which passes the model unchanged, and without a null check, to the activity's
 * onCompanyListLoaded.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class PayCompanyListResponseListener implements Response.Listener<RespCompanyListModel> {

    final PayActivity activity;

    PayCompanyListResponseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespCompanyListModel respCompanyListModel) {
        handleCompanyList(respCompanyListModel);
    }

    public void handleCompanyList(RespCompanyListModel model) {
        activity.onCompanyListLoaded(model);
    }
}
