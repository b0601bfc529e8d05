package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;

/**
 * Holds one like response for deferred handling through callSuperOnLikeResult.
 */
class FriendCircleLikeRunnable implements Runnable{
    final FriendCircleActivity_ activity;
    final RespAddCommentModel model;
    
    FriendCircleLikeRunnable(FriendCircleActivity_ activity, RespAddCommentModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    FriendCircleActivity_.callSuperOnLikeResult(activity, model);
  }
}
