/*
 * Pull-to-refresh handler for the friend list: both directions first set the last-updated label to
 * the current date and time, then reload or page through loadFriendCompanies. Paging uses the
 * fragment's page and hasMore fields, and message 10001 to the fragment's handler ends the refresh
 * when nothing is loaded.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class FriendRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MainFriendFragment fragment;

	FriendRefreshListener(MainFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.activity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// The label still updates, but with no user names there is nothing to query: the refresh ends.
		if (fragment.userNames == null || fragment.userNames.length == 0) {
			fragment.handler.sendEmptyMessage(10001);
			return;
		}
		// Pulling down restarts from page 0 before loading.
		fragment.page = 0;
		fragment.loadFriendCompanies();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.activity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

		if (fragment.userNames == null || fragment.userNames.length == 0) {
			fragment.handler.sendEmptyMessage(10001);
			return;
		}

		// Pulling up advances page only while hasMore is set, for example page 2 becomes 3 and
		// loads again; otherwise a no-more-data toast shows and the refresh is closed.
		if (fragment.hasMore) {
			fragment.page++;
			fragment.loadFriendCompanies();
		} else {
			Toast.makeText(fragment.activity, R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
			fragment.handler.sendEmptyMessage(10001);
		}
	}
}
