/*
 * Click listener that calls the activity's validateAndSubmit on any click, ignoring the clicked
 * view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PaySubmitClickListener implements View.OnClickListener {

    final PayActivity_ activity;

    PaySubmitClickListener(PayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAndSubmit();
    }
}
