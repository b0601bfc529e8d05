package com.qualevik.chq.qipei.ui.activity;

import java.util.List;

class CityListRunnable implements Runnable {
  final int position;
  final List list;
  final CityActivity_ activity;
  
  CityListRunnable(CityActivity_ activity2, int position2, List list2) {
    this.activity = activity2;
    this.position = position2;
    this.list = list2;
  }

  @Override
  public void run() {
    // Passes the captured position and list to updateCityList when this Runnable runs.
    activity.updateCityList(position, list);
  }
}
