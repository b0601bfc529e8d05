/*
 * Handler for the friend screen that reacts only to message 10001, ending the list's
 * pull-to-refresh if one is in progress; every other message is ignored.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.os.Message;

class FriendHandler extends Handler {
	final MainFriendFragment fragment;

	FriendHandler(final MainFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case 10001:
			if (fragment.listView != null && fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			break;

		default:
			break;
		}
	}
}
