package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls togglePasswordVisibility; the clicked view is not used.
 */
class ForgetPwdThirdClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdThirdClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.togglePasswordVisibility();
  }
}
