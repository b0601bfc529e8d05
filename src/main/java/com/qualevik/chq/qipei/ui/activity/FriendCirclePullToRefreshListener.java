/*
 * Drives paging of the friend circle list from both pull directions. Pull-down resets
 * activity.page to 0 and reloads. Pull-up adds one to page and loads while hasMore is true. Both
 * first set the last-updated label to the current date and time in abbreviated form.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class FriendCirclePullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final FriendCircleActivity activity;
    
    FriendCirclePullToRefreshListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting page before loadMsgList restarts paging, so the next pull-up asks for page 1.
        activity.page = 0;
        activity.loadMsgList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // When hasMore is false, no request is made and so nothing else would end the refresh;
        // message 10001 makes the handler call onRefreshComplete. For example, on page 3 with
        // hasMore false, page stays 3.
        if (activity.hasMore) {
            activity.page++;
            activity.loadMsgList();
        } else {
            Toast.makeText(activity.context, R.string.no_more_loading, Toast.LENGTH_SHORT).show();
            activity.handler.sendEmptyMessage(10001);
        }
    }
    
}
