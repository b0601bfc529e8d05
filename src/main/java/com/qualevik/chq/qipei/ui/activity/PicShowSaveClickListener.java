/*
 * Click listener that calls the activity's saveImage on any click, without reading the clicked
 * view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PicShowSaveClickListener implements View.OnClickListener {

    final PicShowActivity_ activity;

    PicShowSaveClickListener(PicShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveImage();
    }
}
