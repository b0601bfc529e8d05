/*
 * xUtils callback for the payment upload. It logs the connection start and progress under
 * PayActivity.TAG, passes the reply text to handlePayIdResponse on success, and on failure
 * dismisses the progress display and reports the error.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class PayUploadCallback extends RequestCallBack<String> {

    final PayActivity activity;

    PayUploadCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.error(PayActivity.TAG, "conn...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (isUploading) {
            // When isUploading is true, the counters follow the request body being sent, logged
            // for example as "upload: 512/4096". Otherwise they follow the reply being read.
            Logger.error(PayActivity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.error(PayActivity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.error(PayActivity.TAG, "reply: " + responseInfo.result);
        // The raw reply string is handed on without parsing.
        activity.handlePayIdResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Hides the progress indicator first, then logs and toasts the error code together with s.
        activity.dismissProgress();
        Logger.error(PayActivity.TAG, e.getExceptionCode() + ":" + s);
        Toast.makeText(activity.context, e.getExceptionCode() + ":" + s, Toast.LENGTH_SHORT)
                .show();
    }
}
