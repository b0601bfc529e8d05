package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls close; the clicked view is not used.
 */
class FriendCircleBackClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCircleBackClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.close();
    }
}
