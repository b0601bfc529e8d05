/*
 * Click handler that calls exit on the GuaGuaLeActivity_ for any click, ignoring the clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class GuaGuaLeClickListener implements View.OnClickListener {
    final GuaGuaLeActivity_ activity;
    
    GuaGuaLeClickListener(GuaGuaLeActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.exit();
  }
}
