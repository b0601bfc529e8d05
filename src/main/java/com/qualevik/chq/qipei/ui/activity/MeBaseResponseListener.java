/*
 * Casts a Volley response to RespBaseModel and passes it to the Me activity's onUserUpdated.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class MeBaseResponseListener
    implements Response.Listener
{

    MeBaseResponseListener()
    {
    }

    public void onResponse(Object obj)
    {
        handleBaseResponse((RespBaseModel)obj);
    }

    public void handleBaseResponse(RespBaseModel respbase)
    {
        activity.onUserUpdated(respbase);
    }

    /**
     * The constructor does not set this field, so it must be assigned before a response arrives.
     */
    MeActivity activity;
}
