package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class PayResultBackgroundTask extends BackgroundExecutor.Task {

  final PayResultActivity_ activity;
  final Request request;

  /**
   * id, delay and serial go to the superclass unchanged; the request is kept for execute().
   */
  PayResultBackgroundTask(PayResultActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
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
