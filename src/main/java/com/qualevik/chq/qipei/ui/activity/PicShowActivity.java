/*
 * Full-screen pager of pictures given by URL, opening at a chosen position, with a button that
 * saves the picture shown. initData builds one black-backed ImageView per URL and starts loading
 * each one. setupViews hands that list to the pager adapter once the views are bound. saveImage
 * reads the shown page's bitmap from its view tag.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.StorageUtil;
import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;

import java.util.ArrayList;

public class PicShowActivity extends BaseActivity {

    ViewPagerFixed viewPager;
    TextView titleView;

    ImageButton backButton;
    ImageButton rightButton;

    private PicShowPagerAdapter pagerAdapter;
    private Context context;
    /**
     * One page view per URL, in intent order; the adapter and saveImage both index it by pager
     * position.
     */
    private ArrayList<View> viewList = null;

    /**
     * Page to open first; defaults to 0.
     */
    private int position;

    ArrayList<String> picUrls;

    BitmapUtils imageLoader;
    Bitmap bitmap;

    void initData() {
        context = this;
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position", 0);
        viewList = new ArrayList<View>();
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.drawable.im_loading);

        // With no "pics" extra the list stays empty and the pager has no pages.
        ArrayList<String> urls = bundle.getStringArrayList("pics");
        this.picUrls = urls;
        if (picUrls != null) {
            if (urls != null) {
                for (String url : urls) {
                    ImageView iv = new ImageView(context);
                    // Loading reports to imageLoadListener, and the loader was built with
                    // R.drawable.im_loading as its placeholder.
                    imageLoader.display(iv, url, imageLoadListener);
                    iv.setBackgroundColor(Color.BLACK);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    viewList.add(iv);
                }
            }
        }
    }

    void setupViews() {
        backButton.setImageResource(R.drawable.btn_back_black);
        rightButton.setImageResource(R.drawable.btn_share);

        this.titleView.setText(R.string.pic_show);
        this.titleView.setTextColor(context.getResources().getColor(R.color.black_text));

        pagerAdapter = new PicShowPagerAdapter(this, viewList);
        viewPager.setAdapter(pagerAdapter);
        // Gap between pages, from the pic_show_page_margin dimension.
        viewPager.setPageMargin(
                getResources().getDimensionPixelOffset(
                        R.dimen.pic_show_page_margin)
        );// 设置页间距
        // Set after the adapter so the position refers to existing pages.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void goBack() {
        finish();
    }


    /**
     * Saves the bitmap of the page shown under a generated name. The toast shows the save
     * directory plus the file name. Nothing is saved while that page's picture has not loaded.
     */
    void saveImage() {
        this.bitmap = (Bitmap) viewList.get(viewPager.getCurrentItem()).getTag();
        if (this.bitmap == null) {
            return;
        }
        String fileName = ImageFileUtil.generateFileName();
        ImageFileUtil.saveBitmap(this.bitmap, fileName, context);
        Toast.makeText(context, getString(R.string.hint_image_saved) + StorageUtil.getPicDir(context) + fileName, Toast.LENGTH_SHORT).show();
    }

    //call back
    BitmapLoadCallBack<ImageView> imageLoadListener = new PicShowImageLoadListener(this);
}
