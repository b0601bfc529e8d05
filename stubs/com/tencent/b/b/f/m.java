// Stand-in for the WeChat SDK's WXMediaMessage (obfuscated com.tencent.b.b.f.m): b title, c description,
// a(Bitmap) the thumbnail.
package com.tencent.b.b.f;

import android.graphics.Bitmap;

public class m {
    public final p media;
    public String b;
    public String c;
    public Bitmap thumb;

    public m(p media) {
        this.media = media;
    }

    public void a(Bitmap thumbImage) {
        thumb = thumbImage;
    }
}
