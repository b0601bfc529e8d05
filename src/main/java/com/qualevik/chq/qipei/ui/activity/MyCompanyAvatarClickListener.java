/*
 * Click listener that calls the activity's showAvatarDialog on any click; the clicked view is not
 * read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyAvatarClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyAvatarClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAvatarDialog();
    }
}
