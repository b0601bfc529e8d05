// Stand-in for xUtils 2 BitmapLoadFrom (obfuscated com.c.a.a.a.b_2): where a loaded bitmap came from.
package com.c.a.a.a;

public enum b_2 {
    MEMORY_CACHE, DISK_CACHE, URI
}
