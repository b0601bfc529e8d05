// Stand-in for xUtils 2 com.lidroid.xutils.bitmap.BitmapDisplayConfig: only passed to the load callbacks.
package com.lidroid.xutils.bitmap;

/**
 * Empty in this stub, while xUtils's BitmapDisplayConfig holds display settings such as the
 * loading and failed images and the animation.
 */
public class BitmapDisplayConfig {
}
