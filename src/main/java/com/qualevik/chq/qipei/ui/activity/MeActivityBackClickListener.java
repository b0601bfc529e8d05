/*
 * Click handler that forwards any click to goBack on the held MeActivity_, ignoring the clicked
 * view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityBackClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityBackClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
