/*
 * Volley listener that casts each response to RespCallRecordModel and passes it through
 * deliverCallRecords to the CompanyDetailActivity's onCallRecordResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class CallRecordResponseListener
  implements Response.Listener
{
  final CompanyDetailActivity activity;

  CallRecordResponseListener(CompanyDetailActivity activity)
  {
    this.activity = activity;
  }

  public void deliverCallRecords(RespCallRecordModel model)
  {
    this.activity.onCallRecordResponse(model);
  }

  public void onResponse(Object response)
  {
    // A response of any other type throws ClassCastException here.
    RespCallRecordModel model = (RespCallRecordModel)response;
    deliverCallRecords(model);
  }
}
