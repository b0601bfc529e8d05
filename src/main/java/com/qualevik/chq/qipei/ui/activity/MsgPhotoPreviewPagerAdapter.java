/*
 * Pager adapter over a list of prebuilt page views in a ViewPagerFixed: instantiateItem adds the
 * view for a position and returns it as the page key, destroyItem removes it, and isViewFromObject
 * compares by identity. setItems swaps the list and recomputes the cached count.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;

import java.util.ArrayList;

class MsgPhotoPreviewPagerAdapter extends PagerAdapter {
    final MsgPhotoPreviewActivity activity;
    private int count;
    private ArrayList<View> items;

    public MsgPhotoPreviewPagerAdapter(MsgPhotoPreviewActivity activity, ArrayList pageViews) {
        this.activity = activity;
        items = pageViews;
        count = items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<View> itemViews) {
        items = itemViews;
        count = items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, a notifyDataSetChanged call rebuilds every page from the current
        // list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The position is reduced modulo count, e.g. position 5 with 3 views gives index 2.
        int index = position % count;
        ViewPagerFixed pager = ((ViewPagerFixed) container);
        View layout = items.get(index);
        pager.removeView(layout);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        int index = position % count;

        // If addView throws, for example because the view already has a parent, the exception is
        // dropped and the same view is still returned.
        try {
            ViewPagerFixed pager = (ViewPagerFixed) container;
            View layout = items.get(index);
            pager.addView(layout, 0);
        } catch (Exception e) {

        }

        return items.get(index);
    }

}
