/*
 * Click listener that calls the activity's goBack on any click, without reading the clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PayResultBackClickListener implements View.OnClickListener {

    final PayResultActivity_ activity;

    PayResultBackClickListener(PayResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
