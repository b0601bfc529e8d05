/*
 * Holds a MyCompanyActivity_ reference and ignores the clicked View, so the listener acts the same
 * on whichever view it is attached to.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Its only job is to close the activity through closeActivity.
 */
class MyCompanyCloseClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyCloseClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
