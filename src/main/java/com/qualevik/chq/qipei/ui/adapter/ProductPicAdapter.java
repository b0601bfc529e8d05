/*
 * Pages product pictures. setPics builds one ImageView per picture, starts loading its URL and
 * keeps the URL list for PicClickListener, and instantiateItem adds a stored view to the pager
 * with a click listener for its index. Because the page views are rebuilt on each setPics,
 * getItemPosition reports old pages as removed for a counted number of calls, so the pager drops
 * them.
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
import com.qualevik.chq.qipei.orm.ProductPicModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

import java.util.ArrayList;

public class ProductPicAdapter extends PagerAdapter {
    private ArrayList<View> views;
    private int pendingCount = 0;
    Context context;
    private final BitmapUtils imageLoader;
    private static final String TAG = ProductPicAdapter.class.getSimpleName();

    public ProductPicAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.pic_loading);
        this.views = new ArrayList<View>();
    }



    public void setPics(ArrayList<ProductPicModel> pics) {
        // The pages shown so far are all reported as changed, however many the new list has.
        pendingCount = views.size();
        views.clear();
        if (pics != null && pics.size() > 0) {
            picUrls = new ArrayList<String>();
            for (ProductPicModel pic : pics) {
                // Each URL is the API base URL followed by the picture's path field.
                String url = ApiUrls.BASE_URL + pic.pic;
                picUrls.add(url);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.display(imageView, url, new DefaultBitmapLoadCallBack());
                views.add(imageView);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ((ViewPager) container).addView(this.views.get(position));
        View view = this.views.get(position);
        // A new listener per instantiation carries this page's index to the picture viewer.
        view.setOnClickListener(new PicClickListener(this, position));
        return view;
    }

    ArrayList<String> picUrls;

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Each page's key object is its view itself.
        return v == o;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages to report as changed, so getItemPosition can answer POSITION_NONE
        // that many times: the pages before setPics, or the current ones if there are more.
        pendingCount = Math.max(pendingCount, getCount());
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 pages shown, setPics with 5 pictures sets the count to 3,
        // notifyDataSetChanged raises it to 5, and the next 5 calls answer POSITION_NONE before
        // falling back to the default, POSITION_UNCHANGED.
        if (pendingCount > 0) {
            pendingCount--;
            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
