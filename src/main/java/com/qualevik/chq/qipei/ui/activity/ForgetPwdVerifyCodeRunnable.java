/*
 * Binds a ForgetPwdActivity_ to one verify-code response so that run() can later pass both to the
 * static ForgetPwdActivity_.superOnVerifyCodeResponse. The model is stored as given.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

class ForgetPwdVerifyCodeRunnable implements Runnable {
    final ForgetPwdActivity_ activity;
    final RespVerifyCodeModel model;
    
    ForgetPwdVerifyCodeRunnable(ForgetPwdActivity_ activity, RespVerifyCodeModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    // runs the superclass handler on the UI thread
    ForgetPwdActivity_.superOnVerifyCodeResponse(activity, model);
  }
    
}
