/*
 * Click handler that calls close on the held MsgPickPhotoActivity_ whenever any view it is set on
 * is clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgPickPhotoCloseClickListener implements View.OnClickListener {
    final MsgPickPhotoActivity_ activity;

    MsgPickPhotoCloseClickListener(MsgPickPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
