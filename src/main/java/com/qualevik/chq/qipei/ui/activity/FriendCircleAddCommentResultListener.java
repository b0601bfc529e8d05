/*
 * Volley success listener for adding a comment. onResponse routes through handleAddCommentResult,
 * which hands the model to FriendCircleActivity.onCommentResult without reading it, so this
 * listener applies no checks of its own.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;

/**
 * Passes a RespAddCommentModel to onCommentResult. The onLikeResult path uses
 * FriendCircleLikeListener.
 */
class FriendCircleAddCommentResultListener implements Response.Listener<RespAddCommentModel>{
    final FriendCircleActivity activity;
    
    FriendCircleAddCommentResultListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(RespAddCommentModel response) {
        handleAddCommentResult(response);
    }

    public void handleAddCommentResult(RespAddCommentModel response) {
        activity.onCommentResult(response);
    }
}
