package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls onSendCodeClicked; the clicked view is not used.
 */
class ForgetPwdSendCodeClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdSendCodeClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.onSendCodeClicked();
  }    
}
