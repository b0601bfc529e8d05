/*
 * Handles messages posted to the call records screen, where message 10001 ends the list's
 * pull-to-refresh animation.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

class CallRecordsHandler extends Handler {

    final CallRecordsActivity activity;

    CallRecordsHandler(CallRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10001:
                // The null and refreshing checks make a 10001 that arrives before the list exists,
                // or after refreshing ended, do nothing.
                if (activity.listView != null && activity.listView.isRefreshing()) {
                    activity.listView.onRefreshComplete();
                }
                break;
        }
    }
}
