/*
 * Main-thread callback through which BitmapCache delivers a picture, or null, for an ImageView.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * BitmapCache读好图片后在主线程回调；params[0]是原图路径
 */
public interface ImageCallback {

    /**
     * Also called directly on the caller's thread when the picture is already cached.
     */
    void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
}
