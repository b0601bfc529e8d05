/*
 * Volley success listener for a nickname request: onResponse receives the parsed reply and casts
 * it, and handleBaseResponse hands the model to MeActivity.onNicknameUpdated.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class MeNicknameResponseListener
    implements Response.Listener
{

    MeNicknameResponseListener(MeActivity meactivity)
    {
        activity = meactivity;
    }

    public void onResponse(Object obj)
    {
        // The cast throws ClassCastException unless the request yields a RespBaseModel. The result
        // goes to onNicknameUpdated.
        handleBaseResponse((RespBaseModel)obj);
    }

    /**
     * Public, so a caller can also feed it a RespBaseModel directly, bypassing the Object cast in
     * onResponse.
     */
    public void handleBaseResponse(RespBaseModel respbase)
    {
        activity.onNicknameUpdated(respbase);
    }

    final MeActivity activity;
}
