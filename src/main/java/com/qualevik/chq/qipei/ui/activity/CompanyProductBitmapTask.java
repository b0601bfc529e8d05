/*
 * Background task that uploads a product picture for CompanyProductActivity_: execute passes the
 * stored bitmap and degree to callSuperUploadPic.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.graphics.Bitmap;

import org.androidannotations.api.BackgroundExecutor;

class CompanyProductBitmapTask extends BackgroundExecutor.Task
{
  final CompanyProductActivity_ activity;
  final Bitmap bitmap;
  /**
   * Stored unchanged and passed alongside the bitmap to the upload call.
   */
  final int degree;

  CompanyProductBitmapTask(CompanyProductActivity_ activity, String id, int delay, String serial, Bitmap bitmap, int degree)
  {
    // id, delay and serial go to BackgroundExecutor.Task, which uses them to name, delay and
    // serialize the task.
    super(id, delay, serial);
    this.activity = activity;
    this.bitmap = bitmap;
    this.degree = degree;
  }

  public void execute()
  {
    try
    {
      CompanyProductActivity_.callSuperUploadPic(this.activity, this.bitmap, this.degree);
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from uploading the bitmap goes to the default uncaught-exception
      // handler and is not swallowed.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
