package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

class CompanyProductRequestTask extends org.androidannotations.api.c_2
{
  final CompanyProductActivity_ activity;
  final Request request;

  CompanyProductRequestTask(CompanyProductActivity_ activity, String id, int delay, String serial, Request request)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void a()
  {
    try
    {
      CompanyProductActivity_.callSuperSendRequest(this.activity, this.request);
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from sending goes to the default uncaught-exception handler instead of
      // vanishing inside the task.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
