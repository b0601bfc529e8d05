/*
 * Volley error callback for FriendCircleActivity requests. It hides progress and ends a
 * pull-to-refresh still in progress, so the list does not stay in its loading state. It then logs
 * under FriendCircleActivity.TAG and toasts the error message, or "request fail" when the error or
 * its message is null.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

class FriendCircleErrorListener implements Response.ErrorListener{
    final FriendCircleActivity activity;
    
    FriendCircleErrorListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        // The null check covers a listView that has not been set. isRefreshing keeps
        // onRefreshComplete from being called on an idle list.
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
