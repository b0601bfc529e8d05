/*
 * Every method body is empty, so log calls in these utilities, such as ImageFileUtil's path
 * messages and PaymentUtil's send results, produce no output.
 */
package com.qualevik.chq.qipei.util;

// 空实现，不输出任何日志
public class Logger {

    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }
}
