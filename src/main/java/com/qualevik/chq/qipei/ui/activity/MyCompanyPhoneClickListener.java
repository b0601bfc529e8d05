/*
 * Click listener that calls the activity's addPhoneItem on any click; the clicked view is not
 * read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyPhoneClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyPhoneClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addPhoneItem();
    }
}
