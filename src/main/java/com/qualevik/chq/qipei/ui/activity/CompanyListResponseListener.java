/*
 * Volley listener that casts each response to RespCompanyListModel and passes it through
 * deliverCompanyList to the CompanyDetailActivity's onCompanyListResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class CompanyListResponseListener
  implements Response.Listener
{
  final CompanyDetailActivity activity;

  CompanyListResponseListener(CompanyDetailActivity activity)
  {
    this.activity = activity;
  }

  public void deliverCompanyList(RespCompanyListModel model)
  {
    this.activity.onCompanyListResponse(model);
  }

  public void onResponse(Object response)
  {
    // A response of any other type throws ClassCastException here.
    RespCompanyListModel model = (RespCompanyListModel)response;
    deliverCompanyList(model);
  }
}
