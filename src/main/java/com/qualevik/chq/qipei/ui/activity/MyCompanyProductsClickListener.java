/*
 * Click listener that calls the activity's openProducts on any click; the clicked view is not
 * read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MyCompanyProductsClickListener implements View.OnClickListener {

    final MyCompanyActivity_ activity;

    MyCompanyProductsClickListener(MyCompanyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openProducts();
    }
}
