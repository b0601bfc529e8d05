/*
 * Drives paging for a MainPaiHangFragment's pull-to-refresh list. Both pull directions first stamp
 * the loading header with the current date and time. Pulling down restarts at page 0. Pulling up
 * loads the next page while hasMore is set; otherwise it shows the "loaded all" toast and ends the
 * refresh through refreshHandler. Every load passes the activity's current companyFilter.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualevik.chq.qipei.R;

/**
 * 刷新监听事件
 */
class MainPaiHangFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MainPaiHangFragment fragment;

    MainPaiHangFragmentRefreshListener(final MainPaiHangFragment paiHangFragment) {
        this.fragment = paiHangFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // 刷新时
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The page counter is reset before the load, so a pull-down starts over from page 0 with
        // the filter the activity currently holds.
        fragment.page = 0;
        fragment.loadCompanyList(fragment.activity.companyFilter);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // 加载最后标签时更新
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // 没有更多
        if (fragment.hasMore) {
            // The counter is advanced before the load. For example, after page 2 it becomes 3, and
            // the same activity filter is passed again.
            fragment.page++;
            fragment.loadCompanyList(fragment.activity.companyFilter);
        } else {
            // No request is started on this branch, so the refresh indicator has to be closed by
            // posting message 10001 to refreshHandler.
            Toast.makeText(fragment.activity, R.string.loaded_all, Toast.LENGTH_SHORT)
                    .show();
            fragment.refreshHandler.sendEmptyMessage(10001);
        }

    }
}
