/*
 * Runs on the main looper after a background load and passes the result to the caller's callback.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 在主线程把读好的图片交给回调
 */
final class BitmapResultRunnable implements Runnable {
    final ImageView imageView;
    final Bitmap bitmap;
    final String sourcePath;
    final ImageCallback callback;

    BitmapResultRunnable(ImageView imageView, Bitmap bitmap, String sourcePath, ImageCallback callback) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // bitmap is null when neither path could be decoded, and sourcePath arrives as params[0].
        callback.onImageLoaded(imageView, bitmap, sourcePath);
    }
}
