/*
 * Click handler that forwards any click to showHeadPicker on the held MeActivity_, ignoring which
 * view fired.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityHeadClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityHeadClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHeadPicker();
    }
}
