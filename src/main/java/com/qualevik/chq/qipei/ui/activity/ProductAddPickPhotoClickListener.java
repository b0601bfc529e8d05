/*
 * Opens the photo picker activity with a limit of 6 under the key "max" and applies the picker's
 * enter and exit animations. It then dismisses the activity's popup window and clears the popup
 * layout's animation.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.qualevik.chq.qipei.R;

class ProductAddPickPhotoClickListener implements View.OnClickListener {

    final ProductAddActivity activity;

    ProductAddPickPhotoClickListener(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("max", 6);
        activity.openActivityWithExtras(MsgPickPhotoActivity_.class, bundle);
        activity.overridePendingTransition(R.anim.messge_pick_photo_in, R.anim.message_pick_photo_out);
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
