/*
 * Runnable that carries a fetched call record list model and, when run, hands it to the activity's
 * onRecordsFetched and does nothing else.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordListModel;

class CallRecordsListRunnable implements Runnable {
  final RespCallRecordListModel model;
  final CallRecordsActivity_ activity;
  
  CallRecordsListRunnable(CallRecordsActivity_ activity, RespCallRecordListModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void run() {
    activity.onRecordsFetched(model);
  }
}
