/*
 * Background task that sends a request for CompanyDetailActivity_: execute passes the stored
 * activity and request to callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class CompanyDetailRequestTask extends BackgroundExecutor.Task
{
  final CompanyDetailActivity_ activity;
  final Request request;

  CompanyDetailRequestTask(CompanyDetailActivity_ activity, String id, int delay, String serial, Request request)
  {
    // id, delay and serial go to BackgroundExecutor.Task, which uses them to name, delay and
    // serialize the task.
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void execute()
  {
    try
    {
      CompanyDetailActivity_.callSuperSendRequest(this.activity, this.request);
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from sending is reported to the default uncaught-exception handler, the same
      // way as an uncaught failure.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
