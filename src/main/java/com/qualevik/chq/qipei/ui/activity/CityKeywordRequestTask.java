package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CityKeywordRequestTask extends BackgroundExecutor.Task {
  final String text;
  final CityActivity_ activity;
  
  CityKeywordRequestTask(CityActivity_ activity, String id, int delay, String serial, String text) {
    super(id, delay, serial);
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void execute() {
    try {
      // Any Throwable from searchByKeyword goes to the default uncaught exception handler instead
      // of leaving execute().
      activity.searchByKeyword(text);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
