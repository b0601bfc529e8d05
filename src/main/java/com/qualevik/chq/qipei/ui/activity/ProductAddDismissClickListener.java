/*
 * Click listener that dismisses the activity's popupWindow and then clears any animation still set
 * on popupLayout.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddDismissClickListener implements View.OnClickListener {

    final ProductAddActivity activity;

    ProductAddDismissClickListener(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
