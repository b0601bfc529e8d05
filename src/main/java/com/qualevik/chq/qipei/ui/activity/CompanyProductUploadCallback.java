/*
 * xUtils HTTP callback for a product picture upload. On success it logs the reply and passes the
 * body to the activity's onUploadResult. On failure it closes the progress display and logs and
 * toasts the error code with the message. Start and progress events are only logged.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qualevik.chq.qipei.util.Logger;

class CompanyProductUploadCallback extends RequestCallBack<String>
{
  final CompanyProductActivity activity;

  CompanyProductUploadCallback(CompanyProductActivity activity)
  {
    this.activity = activity;
  }

  public void onFailure(HttpException exception, String message)
  {
    this.activity.dismissProgress();
    // Log and toast text has the form code:message, for example 500:Internal Server Error.
    Logger.error(CompanyProductActivity.TAG, exception.getExceptionCode() + ":" + message);
    Toast.makeText(this.activity.context, exception.getExceptionCode() + ":" + message, Toast.LENGTH_SHORT).show();
  }

  public void onSuccess(ResponseInfo<String> response)
  {
    Logger.error(CompanyProductActivity.TAG, "reply: " + response.result);
    this.activity.onUploadResult(response.result);
  }

  public void onLoading(long total, long current, boolean uploading)
  {
    // uploading is true while the request body is sent and false while the reply is read; both
    // cases log current/total.
    if (uploading)
      Logger.error(CompanyProductActivity.TAG, "upload: " + current + "/" + total);
    else
      Logger.error(CompanyProductActivity.TAG, "reply: " + current + "/" + total);
  }

  public void onStart()
  {
    Logger.error(CompanyProductActivity.TAG, "conn...");
  }
}
