/*
 * Background task that sends a request for CompanyPicActivity_: execute passes the stored activity
 * and request to callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class CompanyPicRequestTask extends BackgroundExecutor.Task
{
  final CompanyPicActivity_ activity;
  final Request request;

  CompanyPicRequestTask(CompanyPicActivity_ activity, String id, int delay, String serial, Request request)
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
      CompanyPicActivity_.callSuperSendRequest(this.activity, this.request);
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from sending is reported to the default uncaught-exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
