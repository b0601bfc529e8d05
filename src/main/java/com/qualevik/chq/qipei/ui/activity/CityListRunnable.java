/*
 * Runnable that holds a position and a raw list so the activity's updateCityList can be run later
 * with exactly those values.
 */
package com.qualevik.chq.qipei.ui.activity;

import java.util.List;

class CityListRunnable implements Runnable {
  final int position;
  final List list;
  final CityActivity_ activity;
  
  CityListRunnable(CityActivity_ activity, int position, List list) {
    this.activity = activity;
    this.position = position;
    this.list = list;
  }

  @Override
  public void run() {
    activity.updateCityList(position, list);
  }
}
