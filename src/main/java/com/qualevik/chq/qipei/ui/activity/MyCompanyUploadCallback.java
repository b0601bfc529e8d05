/*
 * xUtils callback for an upload started from MyCompanyActivity. It logs the connection start and
 * progress, hands the reply text to onUploadResult on success, and on failure dismisses the
 * progress display and reports the error.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class MyCompanyUploadCallback extends RequestCallBack<String> {

    final MyCompanyActivity activity;

    MyCompanyUploadCallback(MyCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.error(activity.TAG, "conn...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (isUploading) {
            // With isUploading true, the counters follow the request body being sent, logged for
            // example as "upload: 2048/10240". Otherwise they follow the reply being read.
            Logger.error(activity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.error(activity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.error(activity.TAG, "reply: " + responseInfo.result);
        // responseInfo.result is the raw response body, passed on unparsed.
        activity.onUploadResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Dismisses the progress indicator before the error code and the message are logged
        // and shown as a toast.
        activity.dismissProgress();
        Logger.error(activity.TAG, e.getExceptionCode() + ":" + s);
        Toast.makeText(activity.context, e.getExceptionCode() + ":" + s, Toast.LENGTH_SHORT)
                .show();
    }
}
