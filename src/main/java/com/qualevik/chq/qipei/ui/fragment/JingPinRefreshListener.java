/*
 * Pull-to-refresh handler for the company list: each pull labels the refresh with the current date
 * and time, then calls loadCompanyList with the activity's companyFilter, keeping paging state in
 * the fragment's page and hasMore.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class JingPinRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MainJingPinFragment fragment;

	JingPinRefreshListener(MainJingPinFragment fragment) {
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
		// Pulling down restarts from page 0.
		fragment.page = 0;
		fragment.loadCompanyList(fragment.activity.companyFilter);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.activity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

		// Pulling up loads the next page only while hasMore holds; otherwise it toasts that there
		// is no more data and sends 10001 to refreshHandler to close the refresh.
		if (fragment.hasMore) {
			fragment.page++;
			fragment.loadCompanyList(fragment.activity.companyFilter);
		} else {
			Toast.makeText(fragment.activity, R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
			fragment.refreshHandler.sendEmptyMessage(10001);
		}
	}
}
