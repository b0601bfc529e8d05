/*
 * Provides one lazily created xUtils BitmapUtils shared by the whole app, which caches under
 * StorageUtil.getPicDir. Also provides a helper that fades a bitmap into an ImageView.
 */
package com.qualevik.chq.qipei.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class ImageLoaderFactory {
    private static BitmapUtils loader;
    private static final ColorDrawable transparentDrawable = new ColorDrawable(android.R.color.transparent);

    /**
     * The first caller's context creates the instance, and later contexts are ignored.
     */
    public static BitmapUtils getLoader(Context mContext) {
        if (loader == null)
            loader = new BitmapUtils(mContext, StorageUtil.getPicDir(mContext));
        return loader;
    }

    public static BitmapUtils getLoaderWithPlaceholder(Context mContext, int placeholderId) {
        // The placeholder and RGB_565 settings change the shared loader, so they stay in effect
        // for every later user until it is reconfigured.
        BitmapUtils loader = getLoader(mContext);
        loader.configDefaultLoadingImage(placeholderId);
        loader.configDefaultLoadFailedImage(placeholderId);
        loader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        return loader;
    }

    public static void fadeInBitmap(ImageView imageView, Bitmap bitmap) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = transparentDrawable;
        drawables[1] = new BitmapDrawable(imageView.getResources(), bitmap);

        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        imageView.setImageDrawable(transitionDrawable);
        // Crossfades from the shared transparent drawable to the bitmap over 500 ms.
        transitionDrawable.startTransition(500);
    }
}
