package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.qualevik.chq.qipei.util.Logger;

class CompanyProductUploadCallback extends com.c.a.d.a.d<String>
{
  final CompanyProductActivity activity;

  CompanyProductUploadCallback(CompanyProductActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Only the failure path dismisses the progress here; the same text is both logged and shown as a
   * short toast.
   */
  public void a(com.c.a.c.b_2 exception, String message)
  {
    this.activity.dismissProgress();
    Logger.e(CompanyProductActivity.TAG, exception.a() + ":" + message);
    Toast.makeText(this.activity.context, exception.a() + ":" + message, 0).show();
  }

  public void a(com.c.a.d.h<String> response)
  {
    Logger.e(CompanyProductActivity.TAG, "reply: " + (String)response.a);
    this.activity.onUploadResult(response.a);
  }

  /**
   * The flag picks the log label; counts print as current/total, for example reply: 300/1200.
   */
  public void a(long total, long current, boolean uploading)
  {
    if (uploading)
      Logger.e(CompanyProductActivity.TAG, "upload: " + current + "/" + total);
    else
      Logger.e(CompanyProductActivity.TAG, "reply: " + current + "/" + total);
  }

  public void a()
  {
    Logger.e(CompanyProductActivity.TAG, "conn...");
  }
}
