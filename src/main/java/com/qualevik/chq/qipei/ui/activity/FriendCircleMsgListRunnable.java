/*
 * Keeps a FriendCircleActivity_ and one list response. run() hands both to the static
 * FriendCircleActivity_.callSuperOnMsgListResult on whichever thread executes it.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespMsgListModel;

/**
 * Holds one list response for deferred handling through callSuperOnMsgListResult.
 */
class FriendCircleMsgListRunnable implements Runnable {
    final FriendCircleActivity_ activity;
    final RespMsgListModel model;
    
    FriendCircleMsgListRunnable(FriendCircleActivity_ activity, RespMsgListModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    FriendCircleActivity_.callSuperOnMsgListResult(activity, model);
  }
    
}
