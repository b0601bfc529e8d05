/*
 * Binds a ProductDetailActivity_ at construction; clicks ignore the View argument and always go to
 * editProduct on that same stored activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailEditClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailEditClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards this click to the activity's product edit action.
     */
    @Override
    public void onClick(View v) {
        activity.editProduct();
    }
}
