/*
 * Click listener that calls the activity's toggleEdit on any click; the clicked view is not read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyToggleEditClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyToggleEditClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEdit();
    }
}
