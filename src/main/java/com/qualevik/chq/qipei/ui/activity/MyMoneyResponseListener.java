/*
 * Volley success listener for the money-record list. onResponse goes through the public
 * handleRecordList, which logs the model as JSON and passes it to onRecordsLoaded.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespMoneyRecordListModel;
import com.qualevik.chq.qipei.util.Logger;

class MyMoneyResponseListener implements Response.Listener<RespMoneyRecordListModel> {

    final MyMoneyActivity activity;

    MyMoneyResponseListener(MyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespMoneyRecordListModel model) {
        handleRecordList(model);
    }

    /**
     * The model is forwarded even when null, so the activity gets a callback for each answer.
     */
    public void handleRecordList(RespMoneyRecordListModel model) {
        // An empty answer (null) is not logged; onRecordsLoaded treats it as a failure.
        if (model != null) Logger.d(MyMoneyActivity.TAG, model.toJson());
        activity.onRecordsLoaded(model);
    }
}
