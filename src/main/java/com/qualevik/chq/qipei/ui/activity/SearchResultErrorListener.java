/*
 * Volley error listener for the company search: it clears the progress indicator and any running
 * pull-to-refresh, steps the page back, logs the error and shows its message as a toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

final class SearchResultErrorListener
    implements com.android.volley.Response.ErrorListener
{

    SearchResultErrorListener(SearchResultActivity searchresultactivity)
    {
        activity = searchresultactivity;
    }

    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.dismissProgress();
        if (activity.listView != null && activity.listView.isRefreshing())
        {
            activity.listView.onRefreshComplete();
        }
        // A failed next page is asked for again on the next pull-up.
        if (activity.page > 0)
        {
            // For example a failed page 2 sets page to 1, while page 0 stays 0, so page never goes
            // negative here.
            activity.page = activity.page - 1;
        }
        Logger.error(SearchResultActivity.TAG, "------------onErrorResponse--------------");
        // A null error or one without a message falls back to the fixed text "request fail";
        // otherwise the message is both logged and shown.
        if (volleyerror == null || volleyerror.getMessage() == null)
        {
            Toast.makeText(activity.context, "request fail", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            String message = volleyerror.getMessage();
            Logger.error(SearchResultActivity.TAG, message);
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private final SearchResultActivity activity;
}
