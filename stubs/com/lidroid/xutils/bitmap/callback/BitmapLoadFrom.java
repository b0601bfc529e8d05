// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.callback.BitmapLoadFrom (readable name of com.c.a.a.a.b_2).
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
