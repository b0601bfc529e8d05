/*
 * Volley success listener for the call-record list request: onResponse casts the raw response to
 * RespCallRecordListModel and passes it to the activity's onRecordsFetched, so a response of
 * another type fails the cast with ClassCastException.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCallRecordListModel;

final class CallRecordsActivityResponseListener
    implements com.android.volley.Response.Listener
{

    CallRecordsActivityResponseListener(CallRecordsActivity callrecordsactivity)
    {
        activity = callrecordsactivity;
    }

    public void deliverCallRecordList(RespCallRecordListModel respcallrecordlistmodel)
    {
        activity.onRecordsFetched(respcallrecordlistmodel);
    }

    public void onResponse(Object obj)
    {
        deliverCallRecordList((RespCallRecordListModel)obj);
    }

    private final CallRecordsActivity activity;
}
