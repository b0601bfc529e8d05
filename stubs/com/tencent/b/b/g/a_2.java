// Stand-in for the WeChat SDK's PayReq (obfuscated com.tencent.b.b.g.a_2): c appId, d partnerId,
// e prepayId, f nonceStr, g timeStamp, h package, i sign.
package com.tencent.b.b.g;

import com.tencent.b.b.BaseReq;

public class a_2 extends BaseReq {
    public String c, d, e, f, g, h, i;
}
