/*
 * Handler for SearchResultActivity that ends the list's pull-to-refresh when it receives message
 * 10001; every other message is ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

final class SearchResultActivityHandler extends Handler
{

    SearchResultActivityHandler(SearchResultActivity searchresultactivity)
    {
        super();
        activity = searchresultactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            return;

        // ends a running pull-to-refresh
        case 10001: 
            // A null list or one that is not refreshing leaves the message without effect, so
            // sending 10001 with no refresh running does nothing.
            if (activity.listView != null && activity.listView.isRefreshing())
            {
                activity.listView.onRefreshComplete();
                return;
            }
            break;
        }
    }

    private final SearchResultActivity activity;
}
