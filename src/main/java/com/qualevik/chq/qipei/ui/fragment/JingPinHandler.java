/*
 * Handler for the fragment's advert pager and list: message 10000 advances the pager, message
 * 10001 ends an active pull-to-refresh.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.os.Message;

class JingPinHandler extends Handler {
	final MainJingPinFragment fragment;

	JingPinHandler(final MainJingPinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case 10000:
			// With 4 adverts, index 3 wraps to 0; otherwise it steps up by one.
			if (fragment.selectedIndex == fragment.smallAdAdapter.getCount() - 1) {
				fragment.selectedIndex = 0;
			} else {
				fragment.selectedIndex++;
			}
			fragment.adViewPager.setCurrentItem(fragment.selectedIndex);
			// Sending 10000 to refreshHandler after 5000 ms schedules the next step of the
			// rotation.
			fragment.refreshHandler.sendEmptyMessageDelayed(10000, 5000);
			break;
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
