// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack: what the image loader calls on
// the main thread when a load starts, completes or fails.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public abstract class BitmapLoadCallBack<T extends View> {
    /** Load started. */
    public void onLoadStarted(T view, String uri, BitmapDisplayConfig config) {
    }

    /** Load completed. */
    public abstract void onLoadCompleted(T view, String uri, Bitmap bitmap, BitmapDisplayConfig config,
                                         BitmapLoadFrom from);

    /** Load failed; failedDrawable is the configured failed image or null. */
    public abstract void onLoadFailed(T view, String uri, Drawable failedDrawable);
}
