/*
 * Runnable that holds a call-record result and, when run, hands it to the superclass
 * onCallRecordResponse through CompanyDetailActivity_.callSuperOnCallRecordResponse, on whatever
 * thread runs it.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;

class CallRecordUiRunnable
  implements Runnable
{
  final CompanyDetailActivity_ activity;
  final RespCallRecordModel model;

  CallRecordUiRunnable(CompanyDetailActivity_ activity, RespCallRecordModel model)
  {
    this.activity = activity;
    this.model = model;
  }

  public void run()
  {
    CompanyDetailActivity_.callSuperOnCallRecordResponse(this.activity, this.model);
  }
}
