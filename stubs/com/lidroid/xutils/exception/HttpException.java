// Stand-in for xUtils 2 com.lidroid.xutils.exception.HttpException: a failed request with its HTTP status
// code (0 when no answer came).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The HTTP status code, 0 without one. */
    public int getExceptionCode() {
        return code;
    }
}
