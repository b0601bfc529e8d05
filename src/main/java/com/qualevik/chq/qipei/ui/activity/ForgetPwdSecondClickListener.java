package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls onSendCodeClicked; the clicked view is not used.
 */
class ForgetPwdSecondClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdSecondClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.onSendCodeClicked();
  }    
}
