/*
 * Shows the photos in the shared PickPhotoAdapter.selectedPhotos list as full-screen zoomable
 * pages in a ViewPager. loadPhotos builds one page view per selected photo. setupPager needs both
 * that page list and the bound pager; it attaches the adapter and opens the page named by the "ID"
 * extra. removeCurrentPhoto deletes the current page and the selected photo at the same index, so
 * page i and selected photo i stay aligned.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;
import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;
import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ZoomImageView;

import java.util.ArrayList;

public class MsgPhotoPreviewActivity
  extends BaseActivity
{
  Button confirmButton;
  Button deleteButton;
  ViewPagerFixed pager;
  private MsgPhotoPreviewPagerAdapter pagerAdapter;
  private int photoId;
  private Context context;
  private BitmapUtils imageLoader;
  int currentIndex = 0;
  private ArrayList<View> pageViews = null;
  private ViewPager.OnPageChangeListener pageChangeListener = new MsgPhotoPreviewPageListener(this);
  
  void loadPhotos()
  {
    this.context = this;
    // When "ID" is missing it defaults to 0, the first photo; an ID of 2 opens the third page once
    // setupPager runs.
    this.photoId = getIntent().getExtras().getInt("ID", 0);
    this.imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.pic_loading);
    for (int i = 0; i < PickPhotoAdapter.selectedPhotos.size(); i++)
    {
      PhotoItem photo = PickPhotoAdapter.selectedPhotos.get(i);
      // TextUtils.isEmpty covers both null and "", so an unset displayPath falls back to filePath.
      String path = TextUtils.isEmpty(photo.displayPath) ? photo.filePath : photo.displayPath;
      addPage(path);
    }
  }
  
  void setupPager()
  {
    this.pagerAdapter = new MsgPhotoPreviewPagerAdapter(this, this.pageViews);
    this.pager.setAdapter(this.pagerAdapter);
    this.pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.preview_page_margin));
    this.pager.setCurrentItem(this.photoId);
    // currentIndex starts at the opening page, and removeCurrentPhoto uses it as the index to
    // delete.
    this.currentIndex = this.photoId;
    this.pager.setOnPageChangeListener(this.pageChangeListener);
  }
  
  void close()
  {
    finish();
  }
  
  void removeCurrentPhoto()
  {
    // Removing the last remaining photo clears the selection and closes the preview
    if (this.pageViews.size() == 1)
    {
      PickPhotoAdapter.clearPhotos();
      finish();
    }
    else
    {
      PickPhotoAdapter.selectedPhotos.remove(this.currentIndex);
      this.pager.removeAllViews();
      // Removing the same index from both the shared selection and the page list keeps them in
      // step; deleting index 1 of three photos leaves two photos and two pages.
      this.pageViews.remove(this.currentIndex);
      this.pagerAdapter.setItems(this.pageViews);
      this.pagerAdapter.notifyDataSetChanged();
    }
  }
  
  private void addPage(String path)
  {
    // The list is created when the first page is added, so it stays null when no photos are
    // selected.
    if (this.pageViews == null) {
      this.pageViews = new ArrayList<View>();
    }
    ZoomImageView zoomImageView = new ZoomImageView(this);
    zoomImageView.setBackgroundColor(Color.BLACK);
    // The bitmap loads asynchronously, and the loader shows the pic_loading placeholder until it
    // arrives.
    this.imageLoader.display(zoomImageView, path, new DefaultBitmapLoadCallBack());
    zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.pageViews.add(zoomImageView);
  }
}
