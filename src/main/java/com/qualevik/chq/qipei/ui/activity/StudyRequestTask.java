package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class StudyRequestTask extends BackgroundExecutor.Task {
  final Request request;
  final StudyActivity_ activity;
  
  StudyRequestTask(StudyActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void execute() {
    // Any Throwable from callSuperSendRequest goes to the default uncaught exception handler instead of
    // leaving execute().
    try {
      StudyActivity_.callSuperSendRequest(activity, request);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
