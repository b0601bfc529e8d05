package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class MyCompanyBackgroundTask extends BackgroundExecutor.Task {

  final MyCompanyActivity_ activity;

  MyCompanyBackgroundTask(MyCompanyActivity_ activity, String serial, int what, String flag) {
    super(serial, what, flag);
    this.activity = activity;
  }

  public void execute() {
    try {
      // Hands any Throwable to the default uncaught-exception handler instead of letting it
      // propagate.
      MyCompanyActivity_.callSuperUploadPic(activity);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
