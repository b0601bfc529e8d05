package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls goBack; the clicked view is not used.
 */
class ForgetPwdBackClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdBackClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.goBack();
  }
    
}
