// Stand-in for Umeng analytics' AnalyticsConfig under the obfuscated name com.umeng.a.a_2: does nothing.
package com.umeng.a;

public class a_2 {
    public static void a(boolean enable) {
    }
}
