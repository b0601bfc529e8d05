package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class BaseFragmentActivityTask extends BackgroundExecutor.Task {

  final BaseFragmentActivity_ activity;
  final Request request;

  /**
   * id, delay and serial are handed to the superclass; the request is kept for execute().
   */
  BaseFragmentActivityTask(BaseFragmentActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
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
