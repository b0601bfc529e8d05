package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

/**
 * Background task that executes one Volley request through superExecuteRequest, under the given
 * id, priority and tag.
 */
class ForgetPwdRequestTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final ForgetPwdActivity_ activity;
    final Request request;
    
    ForgetPwdRequestTask(ForgetPwdActivity_ activity, java.lang.String id, int priority, java.lang.String tag, Request request) {
        super(id, priority, tag);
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
