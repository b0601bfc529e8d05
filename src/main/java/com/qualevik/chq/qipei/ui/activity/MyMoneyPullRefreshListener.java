/*
 * Drives paging of the money-record list. Pulling down stamps the update time and reloads from
 * page 0. Pulling up loads the next page while the activity's hasMore is set.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

class MyMoneyPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MyMoneyActivity activity;

	MyMoneyPullRefreshListener(MyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// 显示最后更新的时间
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// 下拉时从第一页重新加载，回复到达时结束刷新
		activity.page = 0;
		activity.loadRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The same time label as for a pull-down is set before checking whether another page
		// exists.
		String label = DateUtils.formatDateTime(activity.context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// 显示最后更新的时间
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// 还有更多数据时加载下一页
		if (activity.hasMore) {
			activity.page++;
			activity.loadRecords();
		} else {
			// With no further pages, no request is sent. Message 10001 is posted to the activity's
			// handler instead, so the refresh indicator is still closed.
			Toast.makeText(activity.context, R.string.has_no_more,
					Toast.LENGTH_SHORT).show();
			activity.handler.sendEmptyMessage(10001);
		}
	}
}
