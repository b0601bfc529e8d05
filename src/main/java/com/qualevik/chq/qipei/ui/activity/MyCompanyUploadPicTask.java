/*
 * BackgroundExecutor task wrapping MyCompanyActivity_.callSuperUploadPic. The constructor stores
 * the activity and passes id, delay and serial to the Task superclass for scheduling, and execute
 * then makes the upload call on the executor's thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class MyCompanyUploadPicTask extends BackgroundExecutor.Task {

  final MyCompanyActivity_ activity;

  MyCompanyUploadPicTask(MyCompanyActivity_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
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
