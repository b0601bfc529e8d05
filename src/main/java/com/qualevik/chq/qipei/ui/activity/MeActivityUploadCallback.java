package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.qualevik.chq.qipei.util.Logger;

/**
 * Upload callback for MeActivity. Progress is only logged; the last two overrides are the only
 * ones that act on the activity.
 */
class MeActivityUploadCallback extends com.c.a.d.a.d<String> {
    final MeActivity activity;

    MeActivityUploadCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Logger.error(MeActivity.logTag, "conn...");
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // isUploading separates the sending phase from the reply phase in the log.
        if (isUploading) {
            Logger.error(MeActivity.logTag, "upload: " + current + "/" + total);
        } else {
            Logger.error(MeActivity.logTag, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void a(com.c.a.d.h<String> responseInfo) {
        Logger.error(MeActivity.logTag, "reply: " + responseInfo.a);
        activity.onUploadResult(responseInfo.a);
    }

    @Override
    public void a(com.c.a.c.b_2 error, String msg) {
        // The progress is hidden before the toast so it does not stay open after a failure.
        activity.dismissProgress();
        Logger.error(MeActivity.logTag, error.a() + ":" + msg);
        Toast.makeText(activity.context, error.a() + ":" + msg, Toast.LENGTH_SHORT).show();
    }
}
