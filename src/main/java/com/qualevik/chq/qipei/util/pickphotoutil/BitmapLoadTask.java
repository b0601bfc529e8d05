/*
 * Carries one display() request to the background thread. It decodes the picture, stores any
 * result in the owning cache, then hands the outcome to the main thread.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 后台读取图片，放入缓存，再到主线程回调
 */
final class BitmapLoadTask implements Runnable {
    final BitmapCache owner;
    final ImageView imageView;
    final String thumbPath;
    final String sourcePath;
    final ImageCallback callback;

    BitmapLoadTask(BitmapCache owner, ImageView imageView, String thumbPath, String sourcePath, ImageCallback callback) {
        this.owner = owner;
        this.imageView = imageView;
        this.thumbPath = thumbPath;
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on BitmapCache's single executor thread, so the decode never blocks the UI.
        Bitmap bitmap = BitmapCache.decode(thumbPath, sourcePath);
        if (bitmap != null)
            owner.cache.put(TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath, bitmap);
        // The result is posted even when it is null, so the callback also learns that a load
        // failed.
        owner.handler.post(new BitmapResultRunnable(imageView, bitmap, sourcePath, callback));
    }
}
