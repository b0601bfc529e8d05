/*
 * Volley success listener for the friend circle list. handleMsgListResponse logs the response as
 * JSON at debug level under FriendCircleActivity.TAG, then passes it to onMsgListResult.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespMsgListModel;
import com.qualevik.chq.qipei.util.Logger;

class FriendCircleMsgListListener implements Response.Listener<RespMsgListModel> {
    final FriendCircleActivity activity;
    
    FriendCircleMsgListListener(FriendCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RespMsgListModel response) {
        handleMsgListResponse(response);
    }

    public void handleMsgListResponse(RespMsgListModel response) {
        // An empty answer (null) is not logged; onMsgListResult treats it as a failure.
        if (response != null) Logger.d(FriendCircleActivity.TAG, response.toJson());
        activity.onMsgListResult(response);
    }
}
