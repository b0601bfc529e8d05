/*
 * A ViewPager whose touch handling swallows IllegalArgumentException from its superclass. The
 * event is treated as unhandled, and paging goes on with the next event.
 */
package com.qualevik.chq.qipei.util.pickphotoutil.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片预览用的ViewPager。页面中的ZoomImageView双指缩放时，ViewPager可能因触点序号失效抛出
 * IllegalArgumentException，这里忽略该次事件。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed, so that one gesture step is
            // dropped.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child page, such as the ZoomImageView
            // being pinched.
            return false;
        }
    }
}
