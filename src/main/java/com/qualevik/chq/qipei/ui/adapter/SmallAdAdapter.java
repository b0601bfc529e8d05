/*
 * Pages company pictures. setPics rebuilds one ImageView per picture that loads its URL and opens
 * that company's detail screen on click, and instantiateItem adds the stored view for a position
 * to the pager. The context field is read by CompanyClickListener to start the detail screen.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

import java.util.ArrayList;

public class SmallAdAdapter extends PagerAdapter {
    ArrayList<View> views = new ArrayList<View>();
    Context context;
    private final BitmapUtils imageLoader;
    private ArrayList<CompanyPicModel> companyPics = new ArrayList<CompanyPicModel>();

    public SmallAdAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.pic_loading);
    }

    /**
     * Null is ignored and keeps the current pages; an empty list clears them. companyPics and
     * views are filled from the same list, so getCount, which reads companyPics, stays equal to
     * the number of views.
     */
    public void setPics(ArrayList<CompanyPicModel> pics) {
        if (pics == null) {
            return;
        }
        companyPics.clear();
        views.clear();
        if (pics != null) {
            companyPics.addAll(pics);
            for (CompanyPicModel pic : pics) {
                // Each URL is the API base URL followed by the picture's path field.
                String url = ApiUrls.BASE_URL + pic.pic;

                ImageView imageView = new ImageView(context);
                imageLoader.display(imageView, url, new DefaultBitmapLoadCallBack());
                imageView.setOnClickListener(new CompanyClickListener(this, pic));
                views.add(imageView);
            }
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return companyPics.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's own view: after setPics, views holds the new pages, not the shown ones.
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(this.views.get(position));
        // The view itself is returned as the page's key, matching the identity check in
        // isViewFromObject.
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every shown page is dropped on notifyDataSetChanged, so setPics replaces them all.
        return POSITION_NONE;
    }

}
