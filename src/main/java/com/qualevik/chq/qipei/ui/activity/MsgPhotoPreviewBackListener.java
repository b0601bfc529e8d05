/*
 * Click handler that calls close on the held MsgPhotoPreviewActivity_ whenever any view it is
 * attached to is clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgPhotoPreviewBackListener implements View.OnClickListener {
    final MsgPhotoPreviewActivity_ activity;

    MsgPhotoPreviewBackListener(MsgPhotoPreviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
