/*
 * Volley success listener for the start screen's company picture list: onResponse casts the raw
 * response to RespCompanyPicListModel, which is logged as JSON and then handed to
 * handleCompanyPicResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.util.Logger;

final class StartActivityCompanyPicResponseListener
    implements com.android.volley.Response.Listener
{

    StartActivityCompanyPicResponseListener(StartActivity startactivity)
    {
        activity = startactivity;
    }

    public void deliverCompanyPicList(RespCompanyPicListModel respcompanypiclistmodel)
    {
        Logger.d(StartActivity.TAG, respcompanypiclistmodel.toJson());
        activity.handleCompanyPicResponse(respcompanypiclistmodel);
    }

    public void onResponse(Object obj)
    {
        // A response of another type fails this cast with ClassCastException.
        deliverCompanyPicList((RespCompanyPicListModel)obj);
    }

    private final StartActivity activity;
}
