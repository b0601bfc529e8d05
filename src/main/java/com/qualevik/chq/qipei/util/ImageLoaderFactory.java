package com.qualevik.chq.qipei.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class ImageLoaderFactory {
    private static com.c.a.a_2 loader;
    private static final ColorDrawable transparentDrawable = new ColorDrawable(android.R.color.transparent);

    public static com.c.a.a_2 getLoader(Context mContext) {
        if (loader == null)
            loader = new com.c.a.a_2(mContext, StorageUtil.getPicDir(mContext));
        return loader;
    }

    public static com.c.a.a_2 getLoaderForSize(Context mContext, int size) {
        com.c.a.a_2 loader = getLoader(mContext);
        loader.a(size);
        loader.b(size);
        loader.a(Bitmap.Config.RGB_565);
        return loader;
    }

    public static void fadeInBitmap(ImageView imageView, Bitmap bitmap) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = transparentDrawable;
        drawables[1] = new BitmapDrawable(imageView.getResources(), bitmap);

        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(500);
    }
}
