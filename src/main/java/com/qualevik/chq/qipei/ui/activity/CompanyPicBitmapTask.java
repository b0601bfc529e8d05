package com.qualevik.chq.qipei.ui.activity;

import android.graphics.Bitmap;

import org.androidannotations.api.BackgroundExecutor;

class CompanyPicBitmapTask extends BackgroundExecutor.Task
{
  final CompanyPicActivity_ activity;
  final Bitmap bitmap;
  final int position;

  CompanyPicBitmapTask(CompanyPicActivity_ activity, String id, int delay, String serial, Bitmap bitmap, int position)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.bitmap = bitmap;
    this.position = position;
  }

  public void execute()
  {
    try
    {
      CompanyPicActivity_.callSuperUploadPic(this.activity, this.bitmap, this.position);
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from uploading the bitmap at this position goes to the default
      // uncaught-exception handler and is not swallowed.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
