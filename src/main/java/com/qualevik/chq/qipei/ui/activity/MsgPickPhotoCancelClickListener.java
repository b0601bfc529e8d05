/*
 * Click handler that forwards every click to cancelSelection on the held MsgPickPhotoActivity_,
 * whatever view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgPickPhotoCancelClickListener implements View.OnClickListener {
    final MsgPickPhotoActivity_ activity;

    MsgPickPhotoCancelClickListener(MsgPickPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelSelection();
    }
}
