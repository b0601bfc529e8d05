/*
 * Click handler that forwards any click to openSettings on the held MeActivity_, ignoring which
 * view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivitySettingsClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivitySettingsClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }
}
