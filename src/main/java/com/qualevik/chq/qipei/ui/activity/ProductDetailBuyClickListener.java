/*
 * Binds one ProductDetailActivity_ at construction; the View argument is unused, so attaching the
 * listener to several views gives each the same buy action.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailBuyClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailBuyClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards this click to the activity's buy action.
     */
    @Override
    public void onClick(View v) {
        activity.onBuyClick();
    }
}
