/*
 * Countdown shown on ForgetPwdActivity's send-code button. Each tick writes the whole seconds
 * remaining as the button text. onFinish restores the verify_code_text label, re-enables the
 * button and clears running; nothing here sets running to true.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.CountDownTimer;

import com.qualevik.chq.qipei.R;

class VerifyCodeCountDownTimer extends CountDownTimer{
    final ForgetPwdActivity activity;
    public boolean running = false;
    
    public VerifyCodeCountDownTimer(ForgetPwdActivity activity, long millisInFuture,
        long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
    }
    
    @Override
    public void onFinish() {
      running = false;
      activity.sendCodeButton.setText(R.string.verify_code_text);
      activity.sendCodeButton.setEnabled(true);
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 59500 ms left shows "59".
      activity.sendCodeButton.setText(millisUntilFinished/1000+"");
    }
}
