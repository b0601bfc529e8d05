/*
 * Closes the pull-to-refresh indicator of a MainClassifyFragment when message 10001 arrives. The
 * refresh listener sends that code when no more pages remain.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新关闭事件
 */
class MainClassifyFragmentHandler extends Handler {
    final MainClassifyFragment fragment;

    MainClassifyFragmentHandler(final MainClassifyFragment classifyFragment) {
        this.fragment = classifyFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 10001:
                // Completion is only requested for a list that exists and is still refreshing. Any
                // other message code falls through and does nothing.
                if (fragment.listView != null && fragment.listView.isRefreshing()) {
                    fragment.listView.onRefreshComplete();
                }
                break;
        }
    }
}
