/*
 * Carries a ForgetPwdActivity_ and one reset response so that run() can pass both to the static
 * ForgetPwdActivity_.superOnResetResponse. The pair is fixed at construction.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class ForgetPwdBaseRunnable implements Runnable {
    final ForgetPwdActivity_ activity;
    final RespBaseModel model;
    
    ForgetPwdBaseRunnable(ForgetPwdActivity_ activity, RespBaseModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    ForgetPwdActivity_.superOnResetResponse(activity, model);
  }
    
}
