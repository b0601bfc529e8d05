package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls submitComment; the clicked view is not used.
 */
class FriendCircleRefreshClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCircleRefreshClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
