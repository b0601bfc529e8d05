package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class MyMoneyBackgroundTask extends BackgroundExecutor.Task {

  final MyMoneyActivity_ activity;
  final Request request;

  /**
   * serial, what and flag go to the superclass unchanged; request is kept for execute().
   */
  MyMoneyBackgroundTask(MyMoneyActivity_ activity, String serial, int what, String flag, Request request) {
    super(serial, what, flag);
    this.activity = activity;
    this.request = request;
  }

  public void execute() {
    try {
      // Any Throwable goes to the default uncaught-exception handler.
      MyMoneyActivity_.callSuperSendRequest(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
