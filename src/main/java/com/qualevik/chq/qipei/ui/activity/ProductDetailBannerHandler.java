package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

class ProductDetailBannerHandler extends Handler {

    final ProductDetailActivity activity;

    ProductDetailBannerHandler(ProductDetailActivity activity) {
        this.activity = activity;
    }

    // advances the picture pager, wrapping to the first page, and reschedules itself
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10000) {
            // picIndex holds the pager index; the last page wraps to 0, e.g. with 3 pictures 0,
            // 1, 2, 0.
            if (activity.picIndex == activity.picAdapter.getCount() - 1) {
                activity.picIndex = 0;
            } else {
                activity.picIndex++;
            }
            activity.picPager.setCurrentItem(activity.picIndex);
            // Re-posting 10000 every 5000 ms keeps the pager cycling until the message is removed.
            activity.pageHandler
                    .sendEmptyMessageDelayed(10000, 5000L);
        }
    }
}
