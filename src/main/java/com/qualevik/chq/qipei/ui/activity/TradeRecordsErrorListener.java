/*
 * Handles a failed Volley request on the trade records screen: it clears the loading state, logs
 * the failure and reports it in a short toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

class TradeRecordsErrorListener implements Response.ErrorListener {
  final TradeRecordsActivity activity;
  
  TradeRecordsErrorListener(TradeRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Progress is dismissed and a running refresh is ended before any reporting, as on the 10001
    // path.
    activity.dismissProgress();
    // A null listView skips the refresh step, but the logging and toast below still run.
    if (activity.listView != null) {
      if (activity.listView.isRefreshing()) {
        activity.listView.onRefreshComplete();
      }
    }
    Logger.error(TradeRecordsActivity.TAG, "------------onErrorResponse--------------");
    // Only a non-null error with a non-null message logs that message and shows it; otherwise the
    // fixed text "request fail" appears.
    if ((error != null) && (error.getMessage() != null)) {
      String errorMessage = error.getMessage();
      Logger.error(TradeRecordsActivity.TAG, errorMessage);
      Toast.makeText(activity.activityContext, errorMessage, Toast.LENGTH_SHORT)
          .show();
    } else {
      Toast.makeText(activity.activityContext, "request fail",
          Toast.LENGTH_SHORT).show();
    }
  }
}
