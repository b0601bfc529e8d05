package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls onSubmitClicked; the clicked view is not used.
 */
class ForgetPwdSubmitClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdSubmitClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.onSubmitClicked();
  }   
}
