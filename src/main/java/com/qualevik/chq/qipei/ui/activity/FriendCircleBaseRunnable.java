/*
 * Stores a FriendCircleActivity_ and one base response. run() forwards both to the static
 * FriendCircleActivity_.callSuperOnDeleteResult, on whichever thread executes it.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

/**
 * Holds one base response for deferred handling through callSuperOnDeleteResult.
 */
class FriendCircleBaseRunnable implements Runnable {
    final FriendCircleActivity_ activity;
    final RespBaseModel model;
    
    FriendCircleBaseRunnable(FriendCircleActivity_ activity, RespBaseModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    FriendCircleActivity_.callSuperOnDeleteResult(activity, model);
  }
    
}
