/*
 * Handler built with no Looper argument, so it binds to the looper of the thread that creates it.
 * Message 10001, which FriendCirclePullToRefreshListener sends when there are no more pages, ends
 * a refresh that is still running. Other values of what are ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

class FriendCircleHandler extends Handler {
    final FriendCircleActivity activity;
    
    FriendCircleHandler(FriendCircleActivity activity){
        super();
        this.activity = activity;
    }
        
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 10001:
            if (activity.listView != null && activity.listView.isRefreshing()) {
                activity.listView.onRefreshComplete();
            }
            break;
        default:
            break;
        }
    }
}
