package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Any click calls onSubmitClicked; the clicked view is not used.
 */
class ForgetPwdFirstClickListener implements View.OnClickListener{
    final ForgetPwdActivity_ activity;
    
    ForgetPwdFirstClickListener(ForgetPwdActivity_ activity){
        this.activity = activity;
    }
    
  @Override
  public void onClick(View v) {
    activity.onSubmitClicked();
  }   
}
