/*
 * Pager adapter over a fixed list of page views for a ViewPagerFixed. Each page's key object is
 * the view itself, and count is read once from the list size when the adapter is built.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;

import java.util.ArrayList;

class PicShowPagerAdapter extends PagerAdapter {

    final PicShowActivity activity;

	private ArrayList<View> views = null;
	private int count = 0;

	public PicShowPagerAdapter(PicShowActivity activity, ArrayList listViews) {
        this.activity = activity;
		this.views = listViews;
		// A null list gives count 0. Views added to or removed from the list later do not change
		// count.
		count = (listViews == null) ? 0 : listViews.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPagerFixed) container).removeView(views.get(position % count));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Positions are reduced modulo count; for example, position 7 with 5 views maps to view 2,
		// which is inserted at child index 0.
		try {
			((ViewPagerFixed) container).addView(views.get(position % count), 0);
		} catch (Exception e) {
		}
		return views.get(position % count);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
