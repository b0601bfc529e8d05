package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.c.a.c.b_2;
import com.c.a.d.a.d;
import com.c.a.d.h;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Logs each stage under the activity's TAG and forwards the response text to the activity.
 */
class MyCompanyUploadCallback extends d<String> {

    final MyCompanyActivity activity;

    MyCompanyUploadCallback(MyCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Logger.e(activity.TAG, "conn...");
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // Logs counts as current/total, for example "upload: 512/2048"; when isUploading is false,
        // the same counts are labelled "reply".
        if (isUploading) {
            Logger.e(activity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.e(activity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void a(h<String> responseInfo) {
        Logger.e(activity.TAG, "reply: " + responseInfo.a);
        // The response string is passed to the activity as is.
        activity.onUploadResult(responseInfo.a);
    }

    @Override
    public void a(b_2 e, String s) {
        // Dismisses the progress indicator before the code from e.a() and the message are logged
        // and shown as a toast.
        activity.dismissProgress();
        Logger.e(activity.TAG, e.a() + ":" + s);
        Toast.makeText(activity.context, e.a() + ":" + s, Toast.LENGTH_SHORT)
                .show();
    }
}
