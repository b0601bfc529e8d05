package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class CompanyDetailBaseResponseListener
  implements Response.Listener
{
  final CompanyDetailActivity activity;

  CompanyDetailBaseResponseListener(CompanyDetailActivity activity)
  {
    this.activity = activity;
  }

  public void deliverBase(RespBaseModel model)
  {
    this.activity.onBaseResponse(model);
  }

  /**
   * Casts to RespBaseModel, which throws ClassCastException for other types, then hands off to the
   * activity.
   */
  public void onResponse(Object response)
  {
    RespBaseModel model = (RespBaseModel)response;
    deliverBase(model);
  }
}
