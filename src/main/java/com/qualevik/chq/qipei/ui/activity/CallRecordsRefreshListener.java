/*
 * Drives paging of the call records list from pull-to-refresh gestures. Pulling down resets the
 * activity's pageIndex and refetches. Pulling up advances pageIndex and fetches the next page
 * while hasMore is set. Both directions first stamp the loading header with the current date and
 * time in abbreviated form.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class CallRecordsRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final CallRecordsActivity activity;

    CallRecordsRefreshListener(CallRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.activityContext,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting to page 0 makes a pull-down reload from the start, so after paging to 3 it
        // fetches page 0 again.
        activity.pageIndex = 0;
        activity.fetchRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.activityContext,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if (activity.hasMore) {
            activity.pageIndex++;
            activity.fetchRecords();
        } else {
            Toast.makeText(activity.activityContext, R.string.no_more,
                    Toast.LENGTH_SHORT).show();
            // No fetch runs on this branch, so message 10001 is what stops the refreshing
            // indicator the pull-up started.
            activity.handler.sendEmptyMessage(10001);
        }
    }
}
