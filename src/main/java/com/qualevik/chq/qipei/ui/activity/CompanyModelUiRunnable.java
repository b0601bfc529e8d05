/*
 * Runnable that holds a company result and, when run, hands it to the superclass onCompanyResponse
 * through CompanyDetailActivity_.callSuperOnCompanyResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyModel;

class CompanyModelUiRunnable
  implements Runnable
{
  final CompanyDetailActivity_ activity;
  final RespCompanyModel model;

  CompanyModelUiRunnable(CompanyDetailActivity_ activity, RespCompanyModel model)
  {
    this.activity = activity;
    this.model = model;
  }

  public void run()
  {
    CompanyDetailActivity_.callSuperOnCompanyResponse(this.activity, this.model);
  }
}
