package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.c.a.c.b_2;
import com.c.a.d.a.d;
import com.c.a.d.h;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Upload callback for a message; logs each stage and hands the reply body to the activity.
 */
class PublishMessageUploadCallback extends d<String> {

    final PublishMessageActivity activity;

    PublishMessageUploadCallback(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Logger.e(PublishMessageActivity.TAG, "conn...");
    }

    @Override
    public void a(long total, long current, boolean isUpload) {
        // Separates request-body progress from reply progress; both log current over total.
        if (isUpload) {
            Logger.e(PublishMessageActivity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.e(PublishMessageActivity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void a(h<String> responseInfo) {
        Logger.e(PublishMessageActivity.TAG, "reply: " + responseInfo.a);
        activity.onUploadResponse(responseInfo.a);
    }

    @Override
    public void a(b_2 error, String msg) {
        // On failure the progress dialog is closed first, then the error code and message show in
        // a short toast.
        activity.dismissProgress();
        Logger.e(PublishMessageActivity.TAG, error.a() + ":" + msg);
        Toast.makeText(activity.context, error.a() + ":" + msg,
                Toast.LENGTH_SHORT).show();
    }
}
