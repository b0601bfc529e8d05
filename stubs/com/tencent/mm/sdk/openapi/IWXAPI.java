// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI. WeChat is not installed here, so nothing is
// sent and payment stays unpaid; only a test may call setInstalled(true), after which the requests handed over
// are kept in sent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    private static boolean installed;
    public static final List<BaseReq> sent = new ArrayList<BaseReq>();

    /** For tests only. */
    public static void setInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Registers the app id. */
    public boolean registerApp(String appId) {
        return true;
    }

    /** Whether WeChat is installed. */
    public boolean isWXAppInstalled() {
        return installed;
    }

    /** Whether the installed WeChat can pay. */
    public boolean isWXAppSupportAPI() {
        return installed;
    }

    /** Hands a request to WeChat. */
    public boolean sendReq(BaseReq request) {
        if (!installed) return false;
        sent.add(request);
        return true;
    }
}
