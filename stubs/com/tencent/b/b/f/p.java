// Stand-in for the WeChat SDK's WXWebpageObject (obfuscated com.tencent.b.b.f.p): field a is the page URL.
package com.tencent.b.b.f;

public class p {
    public String a;
}
