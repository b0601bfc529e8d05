/*
 * Bitmap load callback for the start screen's image view: loading begins with the default
 * behaviour, and on completion the default display is followed by a fade-in of the loaded bitmap
 * through ImageLoaderFactory.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

final class StartActivityImageLoadListener extends DefaultBitmapLoadCallBack<ImageView>
{

    StartActivityImageLoadListener(StartActivity startactivity)
    {
        super();
        activity = startactivity;
    }

    public void onLoadStarted(ImageView imageview, String s, BitmapDisplayConfig config)
    {
        // Adds nothing to the default start behaviour.
        super.onLoadStarted(imageview, s, config);
    }

    @Override
    public void onLoadCompleted(ImageView imageview, String s, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from)
    {
        super.onLoadCompleted(imageview, s, bitmap, config, from);
        // The fade-in runs only after the default completion handling has returned.
        ImageLoaderFactory.fadeInBitmap(imageview, bitmap);
    }

    private final StartActivity activity;
}
