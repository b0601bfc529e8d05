package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.c_2;

class MyCompanyRequestTask extends c_2 {

  final MyCompanyActivity_ activity;
  final Request request;

  MyCompanyRequestTask(MyCompanyActivity_ activity, String serial, int what, String flag, Request request) {
    // serial, what and flag are passed to the superclass unchanged.
    super(serial, what, flag);
    this.activity = activity;
    this.request = request;
  }

  public void a() {
    try {
      // Hands any Throwable from this call to the default uncaught-exception handler instead of
      // letting it escape a().
      MyCompanyActivity_.callSuperSendRequest(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
