/*
 * Click listener that calls the activity's goBack on any click, without reading the clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PicShowBackClickListener implements View.OnClickListener {

    final PicShowActivity_ activity;

    PicShowBackClickListener(PicShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
