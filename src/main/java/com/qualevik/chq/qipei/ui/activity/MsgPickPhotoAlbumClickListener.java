/*
 * Click handler that calls openAlbumPicker on the held MsgPickPhotoActivity_ for any click,
 * ignoring the clicked view.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgPickPhotoAlbumClickListener implements View.OnClickListener {
    final MsgPickPhotoActivity_ activity;

    MsgPickPhotoAlbumClickListener(MsgPickPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbumPicker();
    }
}
