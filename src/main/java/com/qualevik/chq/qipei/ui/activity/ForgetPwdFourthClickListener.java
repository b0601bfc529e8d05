package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls goBack; the clicked view is not used.
 */
class ForgetPwdFourthClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdFourthClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.goBack();
  }
    
}
