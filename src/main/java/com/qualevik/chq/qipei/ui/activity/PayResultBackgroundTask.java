package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class PayResultBackgroundTask extends BackgroundExecutor.Task {

  final PayResultActivity_ activity;
  final Request request;

  /**
   * serial, what and flag go to the superclass unchanged; the request is kept for execute().
   */
  PayResultBackgroundTask(PayResultActivity_ activity, String serial, int what, String flag, Request request) {
    super(serial, what, flag);
    this.activity = activity;
    this.request = request;
  }

  public void execute() {
    try {
      // Any Throwable goes to the default uncaught-exception handler.
      PayResultActivity_.access$2500(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
