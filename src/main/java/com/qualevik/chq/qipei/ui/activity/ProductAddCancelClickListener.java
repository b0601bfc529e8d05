/*
 * Forwards a view click on the product add screen to the activity's goBack method, which holds all
 * the logic.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductAddCancelClickListener implements View.OnClickListener {

    final ProductAddActivity_ activity;

    ProductAddCancelClickListener(ProductAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
