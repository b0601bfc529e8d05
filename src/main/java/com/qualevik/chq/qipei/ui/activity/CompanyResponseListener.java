/*
 * Volley listener that casts each response to RespCompanyModel and passes it through
 * deliverCompany to the CompanyDetailActivity's onCompanyResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyModel;

class CompanyResponseListener
  implements Response.Listener
{
  final CompanyDetailActivity activity;

  CompanyResponseListener(CompanyDetailActivity activity)
  {
    this.activity = activity;
  }

  public void deliverCompany(RespCompanyModel model)
  {
    this.activity.onCompanyResponse(model);
  }

  public void onResponse(Object response)
  {
    // A response of any other type throws ClassCastException here.
    RespCompanyModel model = (RespCompanyModel)response;
    deliverCompany(model);
  }
}
