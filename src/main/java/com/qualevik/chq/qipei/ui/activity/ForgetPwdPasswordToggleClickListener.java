package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls togglePasswordVisibility; the clicked view is not used.
 */
class ForgetPwdPasswordToggleClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdPasswordToggleClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.togglePasswordVisibility();
  }
}
