/*
 * Shows the picked photos followed by one add slot, until maxCount photos are picked. The picked
 * list is a static field that the static clearPhotos and addPhoto methods change without
 * refreshing any adapter, so a caller must call notifyDataSetChanged after them.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.StorageUtil;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import java.io.File;
import java.util.ArrayList;

import net.bither.util.NativeUtil;

public class PickPhotoAdapter extends BaseAdapter {

	/** 选中的图片数量上限 */
	int maxCount = 0;

	/** 存放被选中的图片 */
	public static ArrayList<PhotoItem> selectedPhotos;

	Context context;

	public void setMaxCount(int count) {
		this.maxCount = count;
	}

	private final BitmapUtils imageLoader;

	PickPhotoAdapter(Context context) {
		imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.mipmap.pick_photo_default);
		// Replaces the static list, so building a new adapter drops the previous selection for
		// every user of selectedPhotos.
		selectedPhotos = new ArrayList<PhotoItem>();
	}

	@Override
	public int getCount() {

		/** 选满时不再多出末尾的那一项 */
		if (selectedPhotos.size() == maxCount) {
			// Example with maxCount 3: two photos give 3 cells, the two photos plus the add slot,
			// and three photos give 3 with no slot. maxCount must be set first, since at 0 with no
			// photos the count is 0.
			return maxCount;
		}

		return selectedPhotos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The add slot has no item, so this returns null for it.
		if (position == selectedPhotos.size()) {
			return null;
		} else {
			return selectedPhotos.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		/** view holder pattern */
		PhotoHolder holder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_published_grida, parent, false);
			holder = new PhotoHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.published_grid_image);
			view.setTag(holder);
		} else {
			holder = (PhotoHolder) view.getTag();
		}

		/** 判断图片是否选满，position是否为最后的 */
		if (position == selectedPhotos.size()) {
			holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.add_photo_slot));
			if (position == maxCount) {
				holder.image.setVisibility(View.GONE);
			}
		} else {

			PhotoItem photo = selectedPhotos.get(position);
			String imageUrl;

			// The thumbnail is preferred; the full file is loaded only when thumbnailPath is
			// empty.
			if (TextUtils.isEmpty(photo.thumbnailPath)) {
				imageUrl = photo.filePath;
			} else {
				imageUrl = photo.thumbnailPath;
			}

			imageLoader.display(holder.image, imageUrl, new DefaultBitmapLoadCallBack());
		}

		return view;
	}

	/** 释放已选择图片 */
	public static void clearPhotos() {
		int len = selectedPhotos.size();

		for (int i = 0; i < len; i++) {
			selectedPhotos.get(i).delete();

		}
		selectedPhotos.clear();

	}

	/** 拍照得到的图片：path是相机写出的原图，按它记录的旋转角度保存 */
	public static void addPhoto(Bitmap bitmap, String path, Context context) {
		addPhoto(bitmap, ImageFileUtil.readRotation(path), context);
	}

	public static void addPhoto(Bitmap bitmap, int degree, Context context) {

		// A null bitmap adds nothing.
		if (bitmap != null) {
			String fileName = ImageFileUtil.generateFileName();

			File saveFile = new File(StorageUtil.getPicDir(context), fileName);

			// Writes the bitmap to a newly named file in the picture directory, passing the
			// rotation degree to compressBitmap; the bitmap is recycled right after, so the caller
			// must not draw it again.
			NativeUtil.compressBitmap(bitmap, saveFile.getAbsolutePath(), true, degree);

			bitmap.recycle();

			PhotoItem photoItem = new PhotoItem();
			// The thumbnail path is derived from the same file name, and the item is appended to
			// the shared selection.
			photoItem.setThumbnailPath(ImageFileUtil.getThumbPath(context, fileName));
			photoItem.setFilePath(saveFile.getAbsolutePath());
			selectedPhotos.add(photoItem);
		}

	}

}
