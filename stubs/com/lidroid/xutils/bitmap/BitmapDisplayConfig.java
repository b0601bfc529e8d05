// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.BitmapDisplayConfig: the readable name of com.c.a.a.c_2.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig extends com.c.a.a.c_2 {
}
