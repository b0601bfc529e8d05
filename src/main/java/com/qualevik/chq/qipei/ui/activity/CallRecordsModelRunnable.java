/*
 * Runnable that keeps one call record response model and, when run, passes it to the activity's
 * onRecordUploaded with no other work.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class CallRecordsModelRunnable implements Runnable {
  final RespCallRecordModel model;
  final CallRecordsActivity_ activity;
  
  CallRecordsModelRunnable(CallRecordsActivity_ activity, RespCallRecordModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void run() {
    activity.onRecordUploaded(model);
  }
}
