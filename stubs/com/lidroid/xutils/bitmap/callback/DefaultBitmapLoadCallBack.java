// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack: puts the loaded bitmap,
// or the failed image, into the view.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends View> extends BitmapLoadCallBack<T> {
    @Override
    public void onLoadCompleted(T view, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        // Sets the bitmap with no animation, whereas xUtils's DefaultBitmapLoadCallBack also plays
        // the config's animation when one is set.
        show(view, new BitmapDrawable(view.getResources(), bitmap));
    }

    @Override
    public void onLoadFailed(T view, String uri, Drawable failedDrawable) {
        if (failedDrawable != null) show(view, failedDrawable);
    }

    private static void show(View view, Drawable drawable) {
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(drawable);
        else view.setBackground(drawable);
    }
}
