/*
 * Pager listener that keeps activity.currentIndex equal to the position of the last selected page;
 * the scroll and scroll-state callbacks do nothing.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.support.v4.view.ViewPager;

class MsgPhotoPreviewPageListener implements ViewPager.OnPageChangeListener{
    final MsgPhotoPreviewActivity activity;

    MsgPhotoPreviewPageListener(MsgPhotoPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
    }
}
