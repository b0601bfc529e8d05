package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.c_2;

class PayBackgroundTask extends c_2 {

  final PayActivity_ activity;
  final Request request;

  PayBackgroundTask(PayActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void a() {
    try {
      // Any Throwable goes to the default uncaught-exception handler instead of leaving a().
      PayActivity_.access$2500(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
