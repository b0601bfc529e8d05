package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class MyCompanyRequestTask extends BackgroundExecutor.Task {

  final MyCompanyActivity_ activity;
  final Request request;

  MyCompanyRequestTask(MyCompanyActivity_ activity, String id, int delay, String serial, Request request) {
    // id, delay and serial are passed to the superclass unchanged.
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void execute() {
    try {
      // Hands any Throwable from this call to the default uncaught-exception handler instead of
      // letting it escape execute().
      MyCompanyActivity_.callSuperSendRequest(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
