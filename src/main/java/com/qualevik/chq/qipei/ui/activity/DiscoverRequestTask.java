package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

class DiscoverRequestTask extends org.androidannotations.api.c_2
{
  final DiscoverActivity_ activity;
  final Request request;

  DiscoverRequestTask(DiscoverActivity_ activity, String id, int delay, String serial, Request request)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void a()
  {
    try
    {
      DiscoverActivity_.superSendRequest(this.activity, this.request);
    }
    catch (Throwable throwable)
    {
      // Any Throwable from sending goes to the default uncaught-exception handler instead of
      // vanishing inside the task.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
