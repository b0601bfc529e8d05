package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class BaseFragmentActivityTask extends BackgroundExecutor.Task {

  final BaseFragmentActivity_ activity;
  final Request request;

  /**
   * serial, what and flag are handed to the superclass; the request is kept for execute().
   */
  BaseFragmentActivityTask(BaseFragmentActivity_ activity, String serial, int what, String flag, Request request) {
    super(serial, what, flag);
    this.activity = activity;
    this.request = request;
  }

  public void execute() {
    try {
      // Any Throwable goes to the default uncaught-exception handler instead of leaving execute().
      BaseFragmentActivity_.callSuperSendRequest(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
