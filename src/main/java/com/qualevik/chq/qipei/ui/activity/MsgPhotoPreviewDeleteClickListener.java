/*
 * Bound to one MsgPhotoPreviewActivity_ at construction; the View argument is ignored, so one
 * instance can serve any control on that activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * A click removes the photo currently shown through removeCurrentPhoto.
 */
class MsgPhotoPreviewDeleteClickListener implements View.OnClickListener {
    final MsgPhotoPreviewActivity_ activity;

    MsgPhotoPreviewDeleteClickListener(MsgPhotoPreviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeCurrentPhoto();
    }
}
