/*
 * Rotates the ad pager of a MainJingPinProductFragment. Each message 10000 moves to the next page,
 * wraps past the last page, and schedules another 10000 five seconds later, so one message keeps
 * the rotation going.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 自动轮播
 */
class MainJingPinCarouselHandler extends Handler {
    final MainJingPinProductFragment fragment;

    MainJingPinCarouselHandler(final MainJingPinProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                // After the last index the position wraps to the first. With 4 ads, the positions
                // run 0, 1, 2, 3 and then 0 again.
                if (fragment.position == fragment.adAdapter.getCount() - 1) {
                    fragment.position = 0;
                } else {
                    fragment.position++;
                }
                fragment.adViewPager.setCurrentItem(fragment.position);

                // The next step is queued on fragment.refreshHandler after 5 * 1000 ms.
                fragment.refreshHandler.sendEmptyMessageDelayed(10000, 5 * 1000);
                break;
            default:
        }
    }
}
