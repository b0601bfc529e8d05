// Stand-in for xUtils 2 RequestCallBack (obfuscated com.c.a.d.a.d): start, progress, success and failure
// of a request, all called on the main thread.
package com.c.a.d.a;

import com.c.a.c.b_2;
import com.c.a.d.h;

public abstract class d<T> {
    /** Started. */
    public void a() {
    }

    /** Progress: bytes sent (isUploading) or received so far out of total. */
    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(h<T> responseInfo);

    public abstract void a(b_2 error, String msg);
}
