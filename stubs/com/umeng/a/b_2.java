// Stand-in for Umeng analytics' MobclickAgent settings under the obfuscated name com.umeng.a.b_2: no
// analytics here, the calls do nothing.
package com.umeng.a;

import android.content.Context;

public class b_2 {
    public static void c(Context context) {
    }

    public static void a(boolean enable) {
    }
}
