/*
 * Caches a PickPhotoAdapter cell's image view, kept as the cell's tag.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageView;

public class PhotoHolder {
	final PickPhotoAdapter adapter;

	public PhotoHolder(PickPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView image;

}
