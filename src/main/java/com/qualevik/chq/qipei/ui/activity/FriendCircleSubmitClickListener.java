package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls submitComment; the clicked view is not used.
 */
class FriendCircleSubmitClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCircleSubmitClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
