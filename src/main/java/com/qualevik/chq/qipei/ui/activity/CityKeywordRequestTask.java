package com.qualevik.chq.qipei.ui.activity;

import org.androidannotations.api.BackgroundExecutor;

class CityKeywordRequestTask extends BackgroundExecutor.Task {
  final String text;
  final CityActivity_ activity;
  
  CityKeywordRequestTask(CityActivity_ activity2, String serial, int what, String tag, String text2) {
    super(serial, what, tag);
    this.activity = activity2;
    this.text = text2;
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
