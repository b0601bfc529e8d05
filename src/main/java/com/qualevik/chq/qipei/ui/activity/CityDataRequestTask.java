package com.qualevik.chq.qipei.ui.activity;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class CityDataRequestTask extends BackgroundExecutor.Task {
  final Request request;
  final CityActivity_ activity;
  
  CityDataRequestTask(CityActivity_ activity, String id, int delay, String serial, Request request) {
    super(id, delay, serial);
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void execute() {
    try {
      // Any Throwable from sendRequest goes to the default uncaught exception handler instead of
      // leaving execute().
      activity.sendRequest(request);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
