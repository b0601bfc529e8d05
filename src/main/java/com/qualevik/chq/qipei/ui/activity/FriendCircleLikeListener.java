package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;

/**
 * Passes a RespAddCommentModel to onLikeResult. Comment results go through
 * FriendCircleAddCommentResultListener instead.
 */
class FriendCircleLikeListener implements Response.Listener<RespAddCommentModel>{
    final FriendCircleActivity activity;
    
    FriendCircleLikeListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(RespAddCommentModel response) {
        handleLikeResponse(response);
    }

    public void handleLikeResponse(RespAddCommentModel response) {
        activity.onLikeResult(response);
    }
}
