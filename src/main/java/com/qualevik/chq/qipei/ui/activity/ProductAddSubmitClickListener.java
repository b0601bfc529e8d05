/*
 * Click listener that calls the activity's submitProduct on any click; the clicked view is not
 * read.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddSubmitClickListener implements View.OnClickListener {

    final ProductAddActivity_ activity;

    ProductAddSubmitClickListener(ProductAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitProduct();
    }
}
