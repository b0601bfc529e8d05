/*
 * Volley success listener for call record requests that passes each response on to the activity's
 * onRecordUploaded.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class CallRecordsResponseListener implements Response.Listener {

  final CallRecordsActivity activity;
  
  CallRecordsResponseListener(CallRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    // The raw response is cast without a check, so a payload of another type throws
    // ClassCastException here.
    handleResponse((RespCallRecordModel) response);
  }
  
  public void handleResponse(final RespCallRecordModel respModel) {
    activity.onRecordUploaded(respModel);
  }
}
