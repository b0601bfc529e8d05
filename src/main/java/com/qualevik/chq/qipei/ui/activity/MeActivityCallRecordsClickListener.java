/*
 * Click handler that calls openCallRecords on the held MeActivity_ for any view it is attached to.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityCallRecordsClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityCallRecordsClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCallRecords();
    }
}
