/*
 * Opens the photo picker activity with a limit of 8 under the key "max", where the product add
 * screen passes 6. It applies the picker's enter and exit animations, then dismisses the popup
 * window and clears the popup layout's animation.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.qualevik.chq.qipei.R;

class PublishMessagePickPhotoClickListener implements View.OnClickListener {

    final PublishMessageActivity activity;

    PublishMessagePickPhotoClickListener(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("max", 8);
        activity.openActivityWithExtras(MsgPickPhotoActivity_.class, bundle);
        activity.overridePendingTransition(R.anim.messge_pick_photo_in, R.anim.message_pick_photo_out);
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
