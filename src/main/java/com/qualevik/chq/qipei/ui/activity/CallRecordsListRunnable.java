package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordListModel;

class CallRecordsListRunnable implements Runnable {
  final RespCallRecordListModel model;
  final CallRecordsActivity_ activity;
  
  CallRecordsListRunnable(CallRecordsActivity_ activity2, RespCallRecordListModel model2) {
    this.activity = activity2;
    this.model = model2;
  }

  @Override
  public void run() {
    // Hands the captured list model to onRecordsFetched on whichever thread runs this Runnable.
    activity.onRecordsFetched(model);
  }
}
