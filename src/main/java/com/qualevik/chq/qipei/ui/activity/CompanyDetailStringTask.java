package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CompanyDetailStringTask extends BackgroundExecutor.Task
{
  final CompanyDetailActivity_ activity;
  final String text;

  CompanyDetailStringTask(CompanyDetailActivity_ activity, String id, int delay, String serial, String text)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.text = text;
  }

  public void execute()
  {
    try
    {
      CompanyDetailActivity_.callSuperAddContact2(this.activity, this.text);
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
