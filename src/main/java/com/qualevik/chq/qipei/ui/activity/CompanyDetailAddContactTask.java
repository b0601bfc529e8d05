package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CompanyDetailAddContactTask extends BackgroundExecutor.Task
{
  final CompanyDetailActivity_ activity;
  final String reason;

  CompanyDetailAddContactTask(CompanyDetailActivity_ activity, String id, int delay, String serial, String reason)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.reason = reason;
  }

  public void execute()
  {
    try
    {
      CompanyDetailActivity_.callSuperAddContact(this.activity, this.reason);
      return;
    }
    catch (Throwable throwable)
    {
      // Failures from adding the contact go to the default uncaught-exception handler rather than
      // being dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
