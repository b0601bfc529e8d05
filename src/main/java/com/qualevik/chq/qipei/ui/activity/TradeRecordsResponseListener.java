/*
 * Volley success listener for trade record requests that casts each response to
 * RespTradeRecordListModel and passes it to the activity's handleTradeRecords.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespTradeRecordListModel;

class TradeRecordsResponseListener implements Response.Listener {
  final TradeRecordsActivity activity;
  
  TradeRecordsResponseListener(TradeRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    // A response of any other type throws ClassCastException at this cast.
    handleResponse((RespTradeRecordListModel) response);
  }
  
  public void handleResponse(final RespTradeRecordListModel respModel) {
    activity.handleTradeRecords(respModel);
  }
}
