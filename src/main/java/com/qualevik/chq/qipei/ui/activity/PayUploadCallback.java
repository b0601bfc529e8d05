package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.c.a.c.b_2;
import com.c.a.d.a.d;
import com.c.a.d.h;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Logs each stage under the activity's TAG and forwards the response text to handlePayIdResponse.
 */
class PayUploadCallback extends d<String> {

    final PayActivity activity;

    PayUploadCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Logger.e(activity.TAG, "conn...");
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // Logs counts as current/total, for example "upload: 512/2048", labelled "reply" when
        // isUploading is false.
        if (isUploading) {
            Logger.e(activity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.e(activity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void a(h<String> responseInfo) {
        Logger.e(activity.TAG, "reply: " + responseInfo.a);
        // The response string reaches handlePayIdResponse as is.
        activity.handlePayIdResponse(responseInfo.a);
    }

    @Override
    public void a(b_2 e, String s) {
        // Hides the progress indicator first, then logs and toasts e.a() together with s.
        activity.dismissProgress();
        Logger.e(activity.TAG, e.a() + ":" + s);
        Toast.makeText(activity.context, e.a() + ":" + s, Toast.LENGTH_SHORT)
                .show();
    }
}
