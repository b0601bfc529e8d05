/*
 * Click listener that calls the activity's onActionClick on any click, without reading the clicked
 * view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PayResultActionClickListener implements View.OnClickListener {

    final PayResultActivity_ activity;

    PayResultActionClickListener(PayResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick();
    }
}
