/*
 * Receives start, progress and result callbacks of a string HTTP upload for the product add
 * activity. Start and progress are only logged. Success hands the response body to
 * onUploadResponse. Failure dismisses the progress indicator and shows the error code and message
 * in a toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class ProductAddUploadCallback extends RequestCallBack<String> {

    final ProductAddActivity activity;

    ProductAddUploadCallback(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.error(ProductAddActivity.logTag, "conn...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUpload) {
        // isUpload separates bytes sent from bytes of the reply being read, so 512 of 2048 sent
        // logs "upload: 512/2048".
        if (isUpload) {
            Logger.error(ProductAddActivity.logTag,
                    "upload: " + current + "/" + total);
        } else {
            Logger.error(ProductAddActivity.logTag, "reply: " + current + "/"
                    + total);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Logger.error(ProductAddActivity.logTag, "reply: " + responseInfo.result);
        activity.onUploadResponse(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dismissProgress();
        // The same code and message text is logged and then shown to the user.
        Logger.error(ProductAddActivity.logTag, error.getExceptionCode() + ":" + msg);
        Toast.makeText(activity.activityContext, error.getExceptionCode() + ":" + msg,
                Toast.LENGTH_SHORT).show();
    }
}
