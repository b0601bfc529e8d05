/*
 * Click listener that calls the activity's closeActivity on any click, without reading the clicked
 * view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyMoneyClickListener implements View.OnClickListener {

    final MyMoneyActivity_ activity;

    MyMoneyClickListener(MyMoneyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
