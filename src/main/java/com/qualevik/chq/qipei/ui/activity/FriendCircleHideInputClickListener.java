/*
 * Click handler that calls hideInput on the FriendCircleActivity_ whichever view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class FriendCircleHideInputClickListener implements View.OnClickListener{
    final FriendCircleActivity_ activity;
    
    FriendCircleHideInputClickListener(FriendCircleActivity_ activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.hideInput();
    }
}
