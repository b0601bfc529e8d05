/*
 * Sends any click on the attached view straight to the activity's goBack; the clicked view itself
 * is ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CallRecordsClickListener implements View.OnClickListener {
  final CallRecordsActivity_ activity;
  
  CallRecordsClickListener(CallRecordsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
