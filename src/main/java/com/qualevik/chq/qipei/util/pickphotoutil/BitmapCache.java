/*
 * Reads gallery pictures off the main thread and keeps them in memory for reuse. display() first
 * tries the LruCache under a key that is the thumbnail path when there is one, else the source
 * path. On a miss it shows the shared placeholder and queues a BitmapLoadTask on one background
 * thread. That task decodes with decode(), stores the result under the same key in this instance's
 * cache and posts the callback through handler. The placeholder is static and shared by every
 * instance, and so is the executor.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.qualevik.chq.qipei.util.ImageFileUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相册图片的异步读取和内存缓存。读取时先显示共用的占位图，读好后在主线程回调。
 */
public class BitmapCache {

    /** 读取的图片长边约为此值 */
    static final int SIZE = 256;

    /**
     * Shared by every BitmapCache; it stays null until setPlaceholder is called, and display()
     * shows whatever it holds at that moment.
     */
    private static Bitmap placeholder;

    /**
     * One worker thread, so queued loads run one at a time in the order display() queued them.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * BitmapLoadTask posts its result here so the callback runs on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The limit is counted in bytes through BitmapLruCache.sizeOf; for example, a 256 MB heap
     * gives a 32 MB cache.
     */
    final LruCache<String, Bitmap> cache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));

    public static Bitmap getPlaceholder() {
        return placeholder;
    }

    public static void setPlaceholder(Bitmap bitmap) {
        placeholder = bitmap;
    }

    /**
     * 优先读缩略图，没有或读不出时读原图。回调的params[0]是sourcePath。
     */
    public void display(ImageView imageView, String thumbPath, String sourcePath, ImageCallback callback) {
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath))
            return;
        // This key must match the one BitmapLoadTask.run uses for put. Otherwise a loaded picture
        // would never be found again.
        String key = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            // A hit calls back at once on the caller's thread and never shows the placeholder.
            callback.onImageLoaded(imageView, cached, sourcePath);
            return;
        }
        imageView.setImageBitmap(placeholder);
        executor.execute(new BitmapLoadTask(this, imageView, thumbPath, sourcePath, callback));
    }

    /**
     * Returns the thumbnail decoded to about SIZE, or the source when the thumbnail path is empty
     * or cannot be decoded. It returns null when neither can be decoded.
     */
    static Bitmap decode(String thumbPath, String sourcePath) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(thumbPath))
            bitmap = ImageFileUtil.decodeFile(thumbPath, SIZE);
        if (bitmap == null && !TextUtils.isEmpty(sourcePath))
            bitmap = ImageFileUtil.decodeFile(sourcePath, SIZE);
        return bitmap;
    }
}
