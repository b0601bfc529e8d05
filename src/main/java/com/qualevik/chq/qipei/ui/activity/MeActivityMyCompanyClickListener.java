/*
 * Click handler that calls openMyCompany on the held MeActivity_ whenever any view it is attached
 * to is clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityMyCompanyClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityMyCompanyClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMyCompany();
    }
}
