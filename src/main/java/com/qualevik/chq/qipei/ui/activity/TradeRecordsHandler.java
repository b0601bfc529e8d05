/*
 * Handler that ends a running pull refresh on the trade records list when it receives message code
 * 10001.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

class TradeRecordsHandler extends Handler {
  final TradeRecordsActivity activity;
  
  TradeRecordsHandler(TradeRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
    // The refresh listener sends this code when no pages remain; every other code does nothing.
    case 10001:
      if (activity.listView != null) {
        if (activity.listView.isRefreshing()) {
          activity.listView.onRefreshComplete();
        }
      }
      break;
    }
  }
}
