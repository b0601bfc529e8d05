/*
 * Counts down a discount display on the product detail screen through the activity's
 * discountState. Each tick writes the remaining seconds into countdownView, using the days string
 * in state 1 and the hours string in state 2. Finishing in state 1 or 2 advances to the next state
 * and starts a new countdown through startDiscountCountdown.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.CountDownTimer;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.CredentialUtils;

class ProductDetailCountDownTimer extends CountDownTimer {

    final ProductDetailActivity activity;

    public ProductDetailCountDownTimer(ProductDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // State 3, or any other state, starts nothing on finish, so the chain ends after 1 to 2 to
        // 3.
        if (activity.discountState == 1) {
            activity.discountState = 2;
            activity.startDiscountCountdown(activity.discountState);
        } else if (activity.discountState == 2) {
            activity.discountState = 3;
            activity.startDiscountCountdown(activity.discountState);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.discountState == 1) {
            // Milliseconds are cut to whole seconds before formatting, so 90500 ms is passed as
            // 90.
            activity.countdownView.setText(activity.getString(R.string.productdetail_days).replace("%s", CredentialUtils.formatDuration(millisUntilFinished / 1000)));
        }
        if (activity.discountState == 2) {
            activity.countdownView.setText(activity.getString(R.string.productdetail_hours).replace("%s", CredentialUtils.formatDuration(millisUntilFinished / 1000)));
        }
    }
}
