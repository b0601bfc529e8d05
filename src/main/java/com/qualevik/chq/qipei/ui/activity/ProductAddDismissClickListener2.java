package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddDismissClickListener2 implements View.OnClickListener {

    final ProductAddActivity activity;

    ProductAddDismissClickListener2(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the popup and stops any animation still running on its layout.
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
