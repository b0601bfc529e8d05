package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.qualevik.chq.qipei.util.Logger;

class CompanyPicUploadCallback extends com.c.a.d.a.d<String>
{
  final CompanyPicActivity activity;

  CompanyPicUploadCallback(CompanyPicActivity activity)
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
    Logger.e(CompanyPicActivity.TAG, exception.a() + ":" + message);
    Toast.makeText(this.activity.context, exception.a() + ":" + message, 0).show();
  }

  public void a(com.c.a.d.h<String> response)
  {
    Logger.e(CompanyPicActivity.TAG, "reply: " + (String)response.a);
    this.activity.onUploadResult(response.a);
  }

  /**
   * The flag picks the log label; counts print as current/total, for example upload: 512/2048.
   */
  public void a(long total, long current, boolean uploading)
  {
    if (uploading)
      Logger.e(CompanyPicActivity.TAG, "upload: " + current + "/" + total);
    else
      Logger.e(CompanyPicActivity.TAG, "reply: " + current + "/" + total);
  }

  public void a()
  {
    Logger.e(CompanyPicActivity.TAG, "conn...");
  }
}
