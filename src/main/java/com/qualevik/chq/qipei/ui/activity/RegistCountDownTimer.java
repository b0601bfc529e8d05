/*
 * Counts down on the registration screen's send-code button. Each tick shows the whole seconds
 * left, so 59500 ms shows 59. Finishing re-enables the button and sets its label.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.CountDownTimer;

import com.qualevik.chq.qipei.R;

class RegistCountDownTimer extends CountDownTimer {

    final RegistActivity activity;

    /**
     * Public flag that onFinish clears; this class never sets it to true.
     */
    public boolean counting = false;

    public RegistCountDownTimer(RegistActivity activity, long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        counting = false;
        activity.sendCodeButton.setText(R.string.available_after_60s);
        activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "");
    }
}
