/*
 * Casts a Volley response to RespCompanyListModel and passes it unchanged to the Me activity's
 * onCompaniesLoaded. A response of any other type throws ClassCastException in onResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

final class MeCompanyListResponseListener
    implements Response.Listener
{

    MeCompanyListResponseListener(MeActivity meactivity)
    {
        activity = meactivity;
    }

    public void onResponse(Object obj)
    {
        handleCompanyListResponse((RespCompanyListModel)obj);
    }

    public void handleCompanyListResponse(RespCompanyListModel respcompanylist)
    {
        activity.onCompaniesLoaded(respcompanylist);
    }

    final MeActivity activity;
}
