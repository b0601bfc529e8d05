/*
 * Pages the trade records list from pull gestures and sets the current date and time as the
 * last-updated label each time. Pulling down sets pageIndex to 0 and calls loadTradeRecords.
 * Pulling up advances pageIndex and loads again only while hasMore is true.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class TradeRecordsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final TradeRecordsActivity activity;
  
  TradeRecordsRefreshListener(TradeRecordsActivity _activity) {
    activity = _activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    String refreshTime = DateUtils.formatDateTime(activity.activityContext, System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(refreshTime);
    activity.pageIndex = 0;
    activity.loadTradeRecords();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    String refreshTime = DateUtils.formatDateTime(activity.activityContext,
        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(refreshTime);
    // pageIndex is incremented before loadTradeRecords runs, so after page 2 the call sees 3.
    if (activity.hasMore) {
      activity.pageIndex++;
      activity.loadTradeRecords();
    } else {
      Toast.makeText(activity.activityContext, R.string.toast_all_loaded,
          Toast.LENGTH_SHORT).show();
      // With nothing left to load, message 10001 tells the handler to end the refresh animation,
      // because no request is sent that could end it.
      activity.handler.sendEmptyMessage(10001);
    }
  }
  
}
