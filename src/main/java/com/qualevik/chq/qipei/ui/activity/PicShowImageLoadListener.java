/*
 * xUtils bitmap callback for the picture viewer. After the default completion handling, it fades
 * the loaded bitmap into the ImageView and stores the bitmap as that view's tag.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

class PicShowImageLoadListener extends DefaultBitmapLoadCallBack<ImageView> {

    final PicShowActivity activity;

    PicShowImageLoadListener(PicShowActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onLoadStarted(ImageView view, String imageUri, BitmapDisplayConfig options) {
		// Load start is left entirely to the default callback behaviour.
		super.onLoadStarted(view, imageUri, options);
	}

	@Override
	public void onLoadCompleted(ImageView view, String imageUri, Bitmap loadedImage,
			BitmapDisplayConfig options, BitmapLoadFrom imageLoadingInfo) {
		super.onLoadCompleted(view, imageUri, loadedImage, options, imageLoadingInfo);
		// fadeInBitmap runs after super.onLoadCompleted, so it acts on the view once the default
		// completion handling has finished.
		ImageLoaderFactory.fadeInBitmap(view, loadedImage);
        // Keeps each page's bitmap on its own view, so the page shown is the one saved.
        view.setTag(loadedImage);
	}
}
