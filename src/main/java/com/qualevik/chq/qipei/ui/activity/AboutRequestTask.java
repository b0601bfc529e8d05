/*
 * Runs an activity's request-sending step on the BackgroundExecutor: execute calls
 * AboutActivity_.callSuperSendRequest with the stored activity and request.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class AboutRequestTask extends BackgroundExecutor.Task
{
  final AboutActivity_ activity;
  final Request request;

  AboutRequestTask(AboutActivity_ activity, String id, int delay, String serial, Request request)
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
      AboutActivity_.callSuperSendRequest(this.activity, this.request);
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
