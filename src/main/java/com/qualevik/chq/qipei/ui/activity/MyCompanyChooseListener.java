/*
 * Handles the two buttons of the photo-source dialog. The camera button starts an image-capture
 * intent that writes its picture to the activity's tempPhotoUri. The album button calls pickImage.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.qualevik.chq.qipei.R;

class MyCompanyChooseListener implements View.OnClickListener {

    final MyCompanyActivity activity;

    MyCompanyChooseListener(MyCompanyActivity activity) {
        this.activity = activity;
    }

    /**
     * Starting either picker also dismisses photoDialog; a click on any other view id does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_choose_camera:
                Intent capureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                capureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        activity.tempPhotoUri);
                // The camera result comes back to the activity's onActivityResult under request
                // code 1110. Because EXTRA_OUTPUT is set, the image is saved at tempPhotoUri.
                activity.startActivityForResult(
                        capureIntent, 1110);
                activity.photoDialog.dismiss();
                break;
            case R.id.pic_choose_album:
                activity.pickImage();
                activity.photoDialog.dismiss();
                break;
        }
    }
}
