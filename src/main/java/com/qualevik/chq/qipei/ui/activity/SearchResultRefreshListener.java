/*
 * Drives paging for the search result list from pull-to-refresh gestures: pulling down reloads
 * from page 0, and pulling up asks for the next page while the activity's hasMore flag is set.
 * Both directions first stamp the loading view with the current date and time as its last-updated
 * label.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

final class SearchResultRefreshListener
    implements PullToRefreshBase.OnRefreshListener2<ListView>
{

    SearchResultRefreshListener(SearchResultActivity searchresultactivity)
    {
        activity = searchresultactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting page before searchCompanies makes the reload start at the first page.
        activity.page = 0;
        activity.searchCompanies();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if (activity.hasMore)
        {
            // For example page 2 becomes 3 before the request, and SearchResultErrorListener steps
            // it back if that request fails.
            activity.page = 1 + activity.page;
            activity.searchCompanies();
            return;
        } else
        {
            Toast.makeText(activity.context, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            // No request is made here, so message 10001 is sent to let the handler end the refresh
            // animation.
            activity.handler.sendEmptyMessage(10001);
            return;
        }
    }

    private final SearchResultActivity activity;
}
