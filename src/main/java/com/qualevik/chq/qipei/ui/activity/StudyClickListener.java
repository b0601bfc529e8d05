/*
 * Forwards every click on its view to the activity's onGuideImageClick, whichever view was
 * clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class StudyClickListener implements View.OnClickListener {
  final StudyActivity_ activity;
  
  StudyClickListener(StudyActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onGuideImageClick();
  }
}
