/*
 * Handles the two buttons of the MeActivity photo dialog: the camera button starts image capture
 * writing to activity.tempUri, the album button calls pickImage, and either one then dismisses
 * activity.dialog.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.qualevik.chq.qipei.R;

class MeActivityPhotoDialogListener implements View.OnClickListener {
    final MeActivity activity;

    MeActivityPhotoDialogListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case, so nothing happens and the dialog stays open.
        switch (v.getId()) {
            case R.id.pic_choose_camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.tempUri);
                activity.startActivityForResult(cameraIntent, 10);

                activity.dialog.dismiss();
                break;
            case R.id.pic_choose_album:
                activity.pickImage();
                activity.dialog.dismiss();
                break;
        }
    }
}
