/*
 * Click handler that calls doNothing on the held MeActivity_ for any click, ignoring the view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityNoOpClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityNoOpClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doNothing();
    }
}
