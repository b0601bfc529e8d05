/*
 * Forwards a view click on the product detail screen to the activity's callCompany method.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailCallClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailCallClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callCompany();
    }
}
