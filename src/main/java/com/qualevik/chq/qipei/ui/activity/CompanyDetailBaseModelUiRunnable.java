package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class CompanyDetailBaseModelUiRunnable
  implements Runnable
{
  final CompanyDetailActivity_ activity;
  final RespBaseModel model;

  CompanyDetailBaseModelUiRunnable(CompanyDetailActivity_ activity, RespBaseModel model)
  {
    this.activity = activity;
    this.model = model;
  }

  /**
   * Calls the base-class handler through the static accessor, deferring it until this runnable
   * executes.
   */
  public void run()
  {
    CompanyDetailActivity_.callSuperOnBaseResponse(this.activity, this.model);
  }
}
