// Stand-in for the WeChat SDK's BaseReq (its obfuscated name is not used by the app): the common type of
// the requests sent through com.tencent.b.b.h.a_2.
package com.tencent.b.b;

public abstract class BaseReq {
}
