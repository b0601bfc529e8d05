package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

/**
 * Background task that executes one Volley request through superExecuteRequest, under the given
 * id, delay and serial.
 */
class ForgetPwdRequestTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final ForgetPwdActivity_ activity;
    final Request request;
    
    ForgetPwdRequestTask(ForgetPwdActivity_ activity, java.lang.String id, int delay, java.lang.String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void execute() {
      // Any Throwable, errors included, goes to the default uncaught-exception handler instead of
      // escaping execute.
      try {
        ForgetPwdActivity_.superExecuteRequest(activity, request);
      } catch (Throwable t) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
      }
    }
    
}
