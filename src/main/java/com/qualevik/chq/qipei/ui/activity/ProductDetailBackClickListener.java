/*
 * Forwards a view click on the product detail screen to the activity's onBackClick method.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailBackClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailBackClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
