package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

/**
 * Runs one Volley request through callSuperSendRequest as a background task, the same way as
 * ForgetPwdRequestTask.
 */
class FriendCircleRequestTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final FriendCircleActivity_ activity;
    final Request request;
    
    FriendCircleRequestTask(FriendCircleActivity_ activity, String id, int delay, String serial, Request request) {
        super(id, delay, serial);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void execute() {
      // Any Throwable goes to the default uncaught-exception handler instead of being rethrown.
      try {
        FriendCircleActivity_.callSuperSendRequest(activity, request);
      } catch (Throwable t) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
      }
    }
    
}
