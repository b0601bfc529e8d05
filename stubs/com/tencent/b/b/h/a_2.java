// Stand-in for the WeChat SDK's IWXAPI (obfuscated com.tencent.b.b.h.a_2). WeChat is not installed here, so
// nothing is sent and payment stays unpaid; only a test may call setInstalled(true), after which the
// requests handed over are kept in sent.
package com.tencent.b.b.h;

import com.tencent.b.b.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static boolean installed;
    public static final List<BaseReq> sent = new ArrayList<BaseReq>();

    /** For tests only. */
    public static void setInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Registers the app id. */
    public boolean a(String appId) {
        return true;
    }

    /** Whether WeChat is installed. */
    public boolean a() {
        return installed;
    }

    /** Whether the installed WeChat can pay. */
    public boolean b() {
        return installed;
    }

    /** Hands a request to WeChat. */
    public boolean a(BaseReq request) {
        if (!installed) return false;
        sent.add(request);
        return true;
    }
}
