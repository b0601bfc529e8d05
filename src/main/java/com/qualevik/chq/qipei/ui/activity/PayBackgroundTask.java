/*
 * BackgroundExecutor task that, when executed, calls PayActivity_.access$2500 with the stored
 * activity and Volley request. Its id, delay and serial go to the superclass unchanged.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class PayBackgroundTask extends BackgroundExecutor.Task {

  final PayActivity_ activity;
  final Request request;

  /**
   * The request stays in a final field until execute() runs.
   */
  PayBackgroundTask(PayActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  public void execute() {
    try {
      // Any Throwable goes to the default uncaught-exception handler instead of leaving execute().
      PayActivity_.access$2500(activity, request);
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
