/*
 * Volley error callback for the friend circle list request. It dismisses progress, closes an
 * active pull-to-refresh, logs, and toasts the error message, or "request fail" when the error or
 * its message is null. Its body matches FriendCircleErrorListener step for step.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Error handler for the list load. It hides progress, then ends a running refresh of listView as
 * FriendCircleHandler.
 */
class FriendCircleMsgListErrorListener implements Response.ErrorListener{
    final FriendCircleActivity activity;
    
    FriendCircleMsgListErrorListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        // Without onRefreshComplete a failed pull would leave the refresh header showing.
        // isRefreshing skips the call when no pull is active.
        if (activity.listView != null && activity.listView.isRefreshing()) {
            activity.listView.onRefreshComplete();
        }
        Logger.error(FriendCircleActivity.TAG, "------------onErrorResponse--------------");
        
        String errorMessage;
        if (error != null && error.getMessage() != null) {
            errorMessage = error.getMessage();
            Logger.error(FriendCircleActivity.TAG, errorMessage);
            Toast.makeText(activity.context, errorMessage, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(activity.context, "request fail", Toast.LENGTH_SHORT).show();
        }
    }
}
