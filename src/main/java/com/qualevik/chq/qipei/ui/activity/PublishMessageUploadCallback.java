/*
 * Receives start, progress and result callbacks of a string HTTP upload for the publish message
 * activity. Start and progress are only logged under the activity's TAG. Success hands the
 * response body to onUploadResponse. Failure dismisses the progress indicator and shows the error
 * code and message in a toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class PublishMessageUploadCallback extends RequestCallBack<String> {

    final PublishMessageActivity activity;

    PublishMessageUploadCallback(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.error(PublishMessageActivity.TAG, "conn...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUpload) {
        // isUpload separates bytes sent from bytes of the reply being read, so 300 of 1200
        // received logs "reply: 300/1200".
        if (isUpload) {
            Logger.error(PublishMessageActivity.TAG, "upload: " + current + "/" + total);
        } else {
            Logger.error(PublishMessageActivity.TAG, "reply: " + current + "/" + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.error(PublishMessageActivity.TAG, "reply: " + responseInfo.result);
        activity.onUploadResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The progress indicator is dismissed before the error is logged and shown.
        activity.dismissProgress();
        Logger.error(PublishMessageActivity.TAG, error.getExceptionCode() + ":" + msg);
        Toast.makeText(activity.context, error.getExceptionCode() + ":" + msg,
                Toast.LENGTH_SHORT).show();
    }
}
