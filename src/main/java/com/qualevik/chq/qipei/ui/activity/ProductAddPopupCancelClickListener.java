/*
 * Cancel handler for the ProductAddActivity popup. It reads the activity's popupWindow and
 * popupLayout fields directly, so both must be non-null by the time a click arrives.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddPopupCancelClickListener implements View.OnClickListener {

    final ProductAddActivity activity;

    ProductAddPopupCancelClickListener(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the popup and stops any animation still running on its layout.
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
