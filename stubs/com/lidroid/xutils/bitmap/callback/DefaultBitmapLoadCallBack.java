// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack: the readable name of
// com.c.a.a.a.d, whose completed-load call it hands to onLoadCompleted.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.a.a.b_2;
import com.c.a.a.c_2;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends View> extends com.c.a.a.a.d<T> {
    @Override
    public final void a(T view, String uri, Bitmap bitmap, c_2 config, b_2 from) {
        onLoadCompleted(view, uri, bitmap, new BitmapDisplayConfig(), BitmapLoadFrom.valueOf(from.name()));
    }

    public void onLoadCompleted(T view, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        super.a(view, uri, bitmap, config, b_2.valueOf(from.name()));
    }
}
