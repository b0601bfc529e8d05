/*
 * Pairs a FriendCircleActivity_ with one comment response. run() calls the static
 * FriendCircleActivity_.callSuperOnCommentResult with both, so whoever executes this runnable
 * decides the thread of that call.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;

/**
 * Holds one comment response for deferred handling through callSuperOnCommentResult.
 */
class FriendCircleAddCommentRunnable implements Runnable{
    final FriendCircleActivity_ activity;
    final RespAddCommentModel model;
    
    FriendCircleAddCommentRunnable(FriendCircleActivity_ activity, RespAddCommentModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    FriendCircleActivity_.callSuperOnCommentResult(activity, model);
  }
}
