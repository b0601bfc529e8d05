package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls close; the clicked view is not used.
 */
class FriendCircleSendClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCircleSendClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.close();
    }
}
