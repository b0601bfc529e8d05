// Stand-in for the WeChat SDK's SendMessageToWX.Req (obfuscated com.tencent.b.b.f.h): a transaction,
// c the message, d the scene (0 chat, 1 moments).
package com.tencent.b.b.f;

import com.tencent.b.b.BaseReq;

public class h extends BaseReq {
    public String a;
    public m c;
    public int d;
}
