/*
 * Click handler that calls openPreview on the held MsgPickPhotoActivity_ for each click, ignoring
 * which view fired it.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgPickPhotoPreviewClickListener implements View.OnClickListener {
    final MsgPickPhotoActivity_ activity;

    MsgPickPhotoPreviewClickListener(MsgPickPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPreview();
    }
}
