/*
 * Runnable that holds a company-list result and, when run, hands it to the superclass
 * onCompanyListResponse through CompanyDetailActivity_.callSuperOnCompanyListResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class CompanyListUiRunnable
  implements Runnable
{
  final CompanyDetailActivity_ activity;
  final RespCompanyListModel model;

  CompanyListUiRunnable(CompanyDetailActivity_ activity, RespCompanyListModel model)
  {
    this.activity = activity;
    this.model = model;
  }

  public void run()
  {
    CompanyDetailActivity_.callSuperOnCompanyListResponse(this.activity, this.model);
  }
}
