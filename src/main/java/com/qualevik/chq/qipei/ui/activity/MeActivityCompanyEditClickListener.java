/*
 * Click handler that calls openCompanyEdit on the held MeActivity_ whenever any view it is set on
 * is clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityCompanyEditClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityCompanyEditClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCompanyEdit();
    }
}
