/*
 * Click listener that calls the activity's chooseCity on any click; the clicked view is not read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyCityClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyCityClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseCity();
    }
}
