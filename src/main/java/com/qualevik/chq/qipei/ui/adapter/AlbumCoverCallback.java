/*
 * Receives finished bitmaps for AlbumAdapter rows and applies each one only after two checks: view
 * and bitmap are both present, and the first extra parameter equals the view's current tag.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.qualevik.chq.qipei.util.pickphotoutil.ImageCallback;

/**
 * Sets a loaded bitmap only if the view still shows the image it was loaded for.
 */
class AlbumCoverCallback implements ImageCallback {
	final AlbumAdapter adapter;

	AlbumCoverCallback(AlbumAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
		// If either is null, the callback ends with an error log and the view keeps whatever image
		// it had.
		if (imageView == null || bitmap == null) {
			Log.e(adapter.tag, "callback, bmp null");
			return;
		}

		// params[0] must be the image path. It is compared with the tag set in getView, and a
		// mismatch means the row was rebound.
		if (params[0] == null || !((String) params[0]).equals((String) imageView.getTag())) {
			Log.e(adapter.tag, "callback, bmp not match");
			return;
		}

		imageView.setImageBitmap(bitmap);
	}
}
