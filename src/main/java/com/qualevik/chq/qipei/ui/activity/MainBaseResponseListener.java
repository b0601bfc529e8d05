/*
 * Receives a Volley success response, logs it as JSON under the main activity's tag and passes it
 * to the activity's onBaseResponse.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.util.Logger;

final class MainBaseResponseListener
    implements Response.Listener
{

    MainBaseResponseListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The cast assumes the request yields a RespBaseModel; any other response type throws
     * ClassCastException here.
     */
    public void onResponse(Object obj)
    {
        handleBaseResponse((RespBaseModel)obj);
    }

    public void handleBaseResponse(RespBaseModel respbase)
    {
        Logger.d(MainActivity.TAG, respbase.toJson());
        activity.onBaseResponse(respbase);
    }

    final MainActivity activity;
}
