/*
 * Keeps the ProductDetailActivity_ passed to its constructor and ignores the clicked View, so
 * every click leads to openCompanyDetail on that activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailCompanyClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailCompanyClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards this click to open the company detail screen.
     */
    @Override
    public void onClick(View v) {
        activity.openCompanyDetail();
    }
}
