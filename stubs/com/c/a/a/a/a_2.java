// Stand-in for xUtils 2 BitmapLoadCallBack (obfuscated com.c.a.a.a.a_2): what the image loader calls on the
// main thread when a load starts, completes or fails.
package com.c.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.c.a.a.c_2;

public abstract class a_2<T extends View> {
    /** Load started. */
    public void a(T view, String uri, c_2 config) {
    }

    /** Load completed. */
    public abstract void a(T view, String uri, Bitmap bitmap, c_2 config, b_2 from);

    /** Load failed; failedDrawable is the configured failed image or null. */
    public abstract void b(T view, String uri, Drawable failedDrawable);
}
