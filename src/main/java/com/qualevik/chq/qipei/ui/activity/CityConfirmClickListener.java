package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CityConfirmClickListener implements View.OnClickListener {
  final CityActivity_ activity;
  
  CityConfirmClickListener(CityActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Each click calls confirmSelection, and repeated clicks are not filtered here.
    activity.confirmSelection();
  }
}
