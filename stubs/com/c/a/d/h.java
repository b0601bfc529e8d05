// Stand-in for xUtils 2 ResponseInfo (obfuscated com.c.a.d.h): field a is the result (the response body text).
package com.c.a.d;

public class h<T> {
    public final T a;

    public h(T result) {
        a = result;
    }
}
