package com.qualevik.chq.qipei.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.a.a.b_2;
import com.c.a.a.a.d;
import com.c.a.a.c_2;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

class PicShowImageLoadListener extends d<ImageView> {

    final PicShowActivity activity;

    PicShowImageLoadListener(PicShowActivity activity) {
        this.activity = activity;
    }

	@Override
	public void a(ImageView view, String imageUri, c_2 options) {
		super.a(view, imageUri, options);
	}

	@Override
	public void a(ImageView view, String imageUri, Bitmap loadedImage,
			c_2 options, b_2 imageLoadingInfo) {
		// The superclass runs first, then the view is updated.
		super.a(view, imageUri, loadedImage, options, imageLoadingInfo);
		ImageLoaderFactory.fadeInBitmap(view, loadedImage);
        // Keeps each page's bitmap on its own view, so the page shown is the one saved.
        view.setTag(loadedImage);
	}
}
