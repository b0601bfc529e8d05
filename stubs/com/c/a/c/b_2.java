// Stand-in for xUtils 2 HttpException (obfuscated com.c.a.c.b_2): a failed request with its HTTP status
// code (0 when no answer came).
package com.c.a.c;

public class b_2 extends Exception {
    private final int code;

    public b_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The HTTP status code, 0 without one. */
    public int a() {
        return code;
    }
}
