/*
 * Click listener that calls the activity's goBack on any click, without reading the clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {

    final PayActivity_ activity;

    PayBackClickListener(PayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
