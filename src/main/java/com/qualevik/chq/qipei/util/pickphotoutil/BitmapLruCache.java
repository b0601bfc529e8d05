/*
 * Sizes LruCache entries by their bitmap's byte count, not by one per entry.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.qualevik.chq.qipei.util.ImageFileUtil;

/**
 * 按图片字节数计算大小的缓存
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // This must count in bytes, the same unit as maxBytes passed to the constructor.
        return ImageFileUtil.getBitmapSize(bitmap);
    }
}
