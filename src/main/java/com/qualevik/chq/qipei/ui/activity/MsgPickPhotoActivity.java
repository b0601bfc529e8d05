/*
 * Shows a grid of device photos from which the user picks up to a maximum count, with the picks
 * held in the shared static PickPhotoAdapter.selectedPhotos list. initData loads the albums into
 * the static albums list when that list is empty, then fills the grid with every album's photos.
 * setupViews binds the grid and refreshes the confirm button. Choosing an album replaces the grid
 * with that album's photos, and cancel clears the shared selection. Because the preview screen
 * edits the same list, onResume and onRestart resync the adapter and the button.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ContextPhotoGridAdapter;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.pickphotoutil.Album;
import com.qualevik.chq.qipei.util.pickphotoutil.AlbumManager;
import com.qualevik.chq.qipei.util.pickphotoutil.BitmapCache;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class MsgPickPhotoActivity
  extends BaseActivity
{
  private static final String TAG = MsgPickPhotoActivity.class.getSimpleName();
  GridView photoGrid;
  TextView emptyView;
  Button confirmButton;
  Button previewButton;
  ContextPhotoGridAdapter photoAdapter;
  ArrayList<PhotoItem> photos;
  public static List<Album> albums;
  int maxCount;
  private AlbumManager albumManager;
  private Context context;
  
  void initData()
  {
    this.context = this;
    // Without a "max" extra, the limit is 8.
    this.maxCount = getIntent().getIntExtra("max", 8);
    // The placeholder bitmap is decoded only when none is cached yet.
    if (BitmapCache.getPlaceholder() == null) {
      BitmapCache.setPlaceholder(BitmapFactory.decodeResource(getResources(), R.mipmap.photo_placeholder));
    }
    this.albumManager = AlbumManager.getInstance();
    this.albumManager.init(this.context);
    // albums is static, so later openings reuse the loaded albums; they are loaded again only when
    // the list is null or empty.
    if ((albums == null) || (albums.size() == 0)) {
      albums = this.albumManager.loadAlbums(true);
    }
    // Start with the photos of all albums combined
    this.photos = new ArrayList<PhotoItem>();
    for (int i = 0; i < albums.size(); i++)
    {
      this.photos.addAll(albums.get(i).photoItems);
    }
    // photoAdapter must exist before this runs; the subclass creates it just before calling
    // initData.
    this.photoAdapter.setup(this.photos, PickPhotoAdapter.selectedPhotos);
  }
  
  void setupViews()
  {
    this.photoGrid.setAdapter(this.photoAdapter);
    this.photoGrid.setEmptyView(this.emptyView);
    // Image loading keeps running while the grid scrolls and pauses during flings.
    this.photoGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoaderFactory.getLoader(this.context), false, true));
    this.photoAdapter.setCheckListener(new MsgPickPhotoSelectListener(this));
    updateDoneButton();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // The preview screen can remove photos from the shared selection, so the adapter is given it
    // again each time the activity resumes.
    this.photoAdapter.setSelected(PickPhotoAdapter.selectedPhotos);
  }
  
  void openAlbumPicker()
  {
    Bundle bundle = new Bundle();
    bundle.putInt("max", this.maxCount);
    // Request code 1000 is the code that onActivityResult routes to onAlbumSelected.
    openActivityForResultWithExtras(MsgAlbumActivity_.class, bundle, 1000);
  }
  
  void onAlbumSelected(int resultCode, Intent data)
  {
    Logger.error(TAG, "--------selectAlbum---------------");
    if (resultCode == RESULT_OK)
    {
      // Without a position the first album is shown; a position of 2 shows only the photos of
      // albums.get(2).
      int position = data.getIntExtra("position", 0);
      Logger.error(TAG, "--------position---------" + position);
      this.photos.clear();
      this.photos.addAll(albums.get(position).photoItems);
      this.photoAdapter.notifyDataSetChanged();
    }
  }
  
  void cancelSelection()
  {
    // Clearing the shared selection before leaving discards everything that was picked.
    PickPhotoAdapter.clearPhotos();
    onBackPressed();
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  void openPreview()
  {
    if (PickPhotoAdapter.selectedPhotos.size() > 0)
    {
      Bundle bundle = new Bundle();
      bundle.putString("position", "1");
      openActivityWithExtras(MsgPhotoPreviewActivity_.class, bundle);
    }
  }
  
  void close()
  {
    finish();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
  
  boolean deselectPhoto(PhotoItem photo)
  {
    // Returns true only when the photo was in the selection; contains and remove match items with
    // equals.
    boolean removed = false;
    if (PickPhotoAdapter.selectedPhotos.contains(photo))
    {
      PickPhotoAdapter.selectedPhotos.remove(photo);
      removed = true;
    }
    return removed;
  }
  
  public void updateDoneButton()
  {
    // With 3 of 8 selected, the label reads the pick_finish text plus "(3/8)" and both buttons
    // turn white and clickable; with none selected, they are grayed and cannot be clicked.
    if (PickPhotoAdapter.selectedPhotos.size() > 0)
    {
      this.confirmButton.setText(getString(R.string.pick_finish) + "(" + PickPhotoAdapter.selectedPhotos.size() + "/" + this.maxCount + ")");
      this.previewButton.setPressed(true);
      this.confirmButton.setPressed(true);
      this.previewButton.setClickable(true);
      this.confirmButton.setClickable(true);
      this.confirmButton.setTextColor(Color.WHITE);
      this.previewButton.setTextColor(Color.WHITE);
    }
    else
    {
      this.confirmButton.setText(getString(R.string.pick_finish) + "(" + PickPhotoAdapter.selectedPhotos.size() + "/" + this.maxCount + ")");
      this.previewButton.setPressed(false);
      this.previewButton.setClickable(false);
      this.confirmButton.setPressed(false);
      this.confirmButton.setClickable(false);
      this.confirmButton.setTextColor(Color.parseColor("#E1E0DE"));
      this.previewButton.setTextColor(Color.parseColor("#E1E0DE"));
    }
  }
  
  @Override
  protected void onRestart()
  {
    // Refreshes the count on return from another screen, such as the preview after a deletion.
    updateDoneButton();
    super.onRestart();
  }
}
