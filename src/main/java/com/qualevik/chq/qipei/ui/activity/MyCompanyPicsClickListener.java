/*
 * Click listener that calls the activity's openPics on any click; the clicked view is not read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyPicsClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyPicsClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPics();
    }
}
