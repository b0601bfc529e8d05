// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendMessageToWX: its Req carries a transaction, the
// message and the scene (0 chat, 1 moments).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
