/*
 * Click handler that calls publish on the FriendCircleActivity_ whichever view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class FriendCirclePublishClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCirclePublishClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.publish();
    }
}
