/*
 * xUtils HTTP callback for a MeActivity upload with a String reply: progress and the raw reply are
 * logged, success passes the reply text to activity.onUploadResult, and failure dismisses the
 * progress indicator and shows the exception code and message in a toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class MeActivityUploadCallback extends RequestCallBack<String> {
    final MeActivity activity;

    MeActivityUploadCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.error(MeActivity.logTag, "conn...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // isUploading separates request-body progress from reply download; both log current over
        // total, e.g. "upload: 2048/10240".
        if (isUploading) {
            Logger.error(MeActivity.logTag, "upload: " + current + "/" + total);
        } else {
            Logger.error(MeActivity.logTag, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.error(MeActivity.logTag, "reply: " + responseInfo.result);
        activity.onUploadResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dismissProgress();
        Logger.error(MeActivity.logTag, error.getExceptionCode() + ":" + msg);
        Toast.makeText(activity.context, error.getExceptionCode() + ":" + msg, Toast.LENGTH_SHORT).show();
    }
}
