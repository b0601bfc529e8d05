/*
 * Volley success listener for the company search: onResponse casts the raw response to
 * RespCompanyListModel and passes it to the activity's onSearchResult, so a response of another
 * type fails the cast with ClassCastException.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

final class SearchResultResponseListener
    implements com.android.volley.Response.Listener
{

    SearchResultResponseListener(SearchResultActivity searchresultactivity)
    {
        activity = searchresultactivity;
    }

    public void deliverCompanyList(RespCompanyListModel respcompanylistmodel)
    {
        activity.onSearchResult(respcompanylistmodel);
    }

    public void onResponse(Object obj)
    {
        deliverCompanyList((RespCompanyListModel)obj);
    }

    private final SearchResultActivity activity;
}
