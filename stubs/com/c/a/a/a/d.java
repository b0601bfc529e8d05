// Stand-in for xUtils 2 DefaultBitmapLoadCallBack (obfuscated com.c.a.a.a.d): puts the loaded bitmap, or
// the failed image, into the view.
package com.c.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.c.a.a.c_2;

public class d<T extends View> extends a_2<T> {
    @Override
    public void a(T view, String uri, Bitmap bitmap, c_2 config, b_2 from) {
        show(view, new BitmapDrawable(view.getResources(), bitmap));
    }

    @Override
    public void b(T view, String uri, Drawable failedDrawable) {
        if (failedDrawable != null) show(view, failedDrawable);
    }

    private static void show(View view, Drawable drawable) {
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(drawable);
        else view.setBackground(drawable);
    }
}
