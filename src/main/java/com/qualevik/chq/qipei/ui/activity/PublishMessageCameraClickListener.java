/*
 * Camera button handler for the PublishMessageActivity popup. It reads popupWindow and popupLayout
 * straight from the activity, so both fields must be set before any click.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PublishMessageCameraClickListener implements View.OnClickListener {

    final PublishMessageActivity activity;

    PublishMessageCameraClickListener(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the camera, then closes the photo popup and stops its animation.
        activity.openCamera();
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
