/*
 * Photo-capture handler for the ProductAddActivity popup. Like the cancel handler, it uses the
 * popupWindow and popupLayout fields directly, and both must be set when the click arrives.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddTakePhotoClickListener implements View.OnClickListener {

    final ProductAddActivity activity;

    ProductAddTakePhotoClickListener(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts photo capture first, then dismisses the popup and clears its layout animation.
        activity.takePhoto();
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
