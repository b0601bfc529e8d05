package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.c.a.c.b_2;
import com.c.a.d.a.d;
import com.c.a.d.h;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Upload callback for the product form; logs each stage and hands the reply body to the activity.
 */
class ProductAddUploadCallback extends d<String> {

    final ProductAddActivity activity;

    ProductAddUploadCallback(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Logger.e(ProductAddActivity.logTag, "conn...");
    }

    @Override
    public void a(long total, long current, boolean isUpload) {
        // Separates request-body progress from reply progress; both log current over total, e.g.
        // "upload: 512/2048".
        if (isUpload) {
            Logger.e(ProductAddActivity.logTag,
                    "upload: " + current + "/" + total);
        } else {
            Logger.e(ProductAddActivity.logTag, "reply: " + current + "/"
                    + total);
        }
    }

    @Override
    public void a(h<String> responseInfo) {
        Logger.e(ProductAddActivity.logTag, "reply: " + responseInfo.a);
        // The reply body is passed through as is; this path does not dismiss the progress dialog
        // here.
        activity.onUploadResponse(responseInfo.a);
    }

    @Override
    public void a(b_2 error, String msg) {
        // On failure the progress dialog is closed first, then the error code and message show in
        // a short toast.
        activity.dismissProgress();
        Logger.e(ProductAddActivity.logTag, error.a() + ":" + msg);
        Toast.makeText(activity.activityContext, error.a() + ":" + msg,
                Toast.LENGTH_SHORT).show();
    }
}
