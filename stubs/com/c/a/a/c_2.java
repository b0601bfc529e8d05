// Stand-in for xUtils 2 BitmapDisplayConfig (obfuscated com.c.a.a.c_2): only passed to the load callbacks.
package com.c.a.a;

public class c_2 {
}
