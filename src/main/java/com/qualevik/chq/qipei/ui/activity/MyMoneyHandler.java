/*
 * Handler for MyMoneyActivity. Message 10001 ends listView's pull-to-refresh, but only if the list
 * exists and is still refreshing; every other message is ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

class MyMoneyHandler extends Handler {

	final MyMoneyActivity activity;

	MyMoneyHandler(MyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10001:
			if (activity.listView != null && activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;

		default:
			break;
		}
	}
}
