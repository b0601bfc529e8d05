package com.qualevik.chq.qipei.ui.activity;

class CompanyDetailStringTask extends org.androidannotations.api.c_2
{
  final CompanyDetailActivity_ activity;
  final String text;

  CompanyDetailStringTask(CompanyDetailActivity_ activity, String id, int delay, String serial, String text)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.text = text;
  }

  public void a()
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
