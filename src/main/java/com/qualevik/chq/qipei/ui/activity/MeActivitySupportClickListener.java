/*
 * Click handler that calls openSupport on the held MeActivity_ for each click, ignoring the view
 * argument.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivitySupportClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivitySupportClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSupport();
    }
}
