/*
 * Volley success listener whose RespBaseModel goes to FriendCircleActivity.onDeleteResult. Any
 * request given this listener therefore has its answer treated as a delete result.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class FriendCircleBaseResponseListener implements Response.Listener<RespBaseModel>{
    final FriendCircleActivity activity;
    
    FriendCircleBaseResponseListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(RespBaseModel response) {
        handleBaseResponse(response);
    }
    
    public void handleBaseResponse(RespBaseModel response){
        activity.onDeleteResult(response);
    }
}
