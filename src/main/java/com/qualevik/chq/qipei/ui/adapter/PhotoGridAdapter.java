/*
 * Shows a grid of photos with a check toggle and a delete button per cell. setup must run first,
 * since getCount and getView read the photos and selected lists it stores. getView marks a cell
 * checked and shows its delete button when selected contains that photo, and
 * PhotoCheckClickListener passes toggle clicks to the listener from setCheckListener.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.pickphotoutil.ImageCallback;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

	Context context;
	private BitmapUtils imageLoader;
	private DisplayMetrics metrics;
	private ArrayList<PhotoItem> selected;
	ArrayList<PhotoItem> photos;
	final String logTag = getClass().getSimpleName();

	/**
	 * The context is cast to Activity here to read the display metrics, so it must be an Activity.
	 */
	public void setup(ArrayList<PhotoItem> photos, ArrayList<PhotoItem> selected) {
		this.photos = photos;
		this.selected = selected;
		metrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.pic_loading);
	}


	/**
	 * Replaces the selected list and redraws every cell, so check states and delete buttons follow
	 * the new selection.
	 */
	public void setSelected(ArrayList<PhotoItem> selected) {
		this.selected = selected;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setCheckListener(PhotoCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	PhotoCheckListener checkListener;

	ImageCallback imageCallback = new PhotoLoadCallback(this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PhotoGridHolder holder = null;

		if (convertView == null) {
			holder = new PhotoGridHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_imageview,
					parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.photo_grid_image);

			holder.checkBox = (ToggleButton) convertView.findViewById(R.id.photo_grid_check);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.photo_grid_delete);
			convertView.setTag(holder);

		} else {
			holder = (PhotoGridHolder) convertView.getTag();
		}

		// A position past the photos list falls back to this marker, and any path containing it
		// shows the placeholder instead of loading a file.
		String path = "camera_default";
		if (this.photos != null && this.photos.size() > position) {
			path = this.photos.get(position).filePath;
		}

		if (path.contains("camera_default")) {

			holder.image.setImageResource(R.mipmap.photo_placeholder);

		} else {
			PhotoItem photo = this.photos.get(position);
			// The file path is kept as the image's tag, which PhotoLoadCallback compares before
			// setting a bitmap.
			holder.image.setTag(photo.filePath);

			String imageUrl;

			// The thumbnail is loaded when present; for example, an empty thumbnailPath loads the
			// full file at filePath.
			if (TextUtils.isEmpty(photo.thumbnailPath)) {
				imageUrl = photo.filePath;
			} else {
				imageUrl = photo.thumbnailPath;
			}

			imageLoader.display(holder.image, imageUrl, new DefaultBitmapLoadCallBack());
		}

		// Tags hold this position, which PhotoCheckClickListener reads on click; they are reset on
		// every bind because recycled cells move to new positions.
		holder.checkBox.setTag(position);
		holder.deleteButton.setTag(position);

		holder.checkBox.setOnClickListener(new PhotoCheckClickListener(this, holder.deleteButton));

		if (this.selected.contains(this.photos.get(position))) {
			holder.checkBox.setChecked(true);
			holder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setChecked(false);
			holder.deleteButton.setVisibility(View.GONE);
		}

		return convertView;
	}

}
