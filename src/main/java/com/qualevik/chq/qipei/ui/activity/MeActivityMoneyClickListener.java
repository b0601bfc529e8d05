/*
 * Click handler that forwards any click to openMyMoney on the held MeActivity_, ignoring the
 * clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityMoneyClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityMoneyClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMyMoney();
    }
}
