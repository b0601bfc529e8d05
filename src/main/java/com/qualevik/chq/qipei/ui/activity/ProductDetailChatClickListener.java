/*
 * Holds the single ProductDetailActivity_ set at construction; every click, from any view, goes to
 * chatWithCompany on that same activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ProductDetailChatClickListener implements View.OnClickListener {

    final ProductDetailActivity_ activity;

    ProductDetailChatClickListener(ProductDetailActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards this click to start a chat with the company.
     */
    @Override
    public void onClick(View v) {
        activity.chatWithCompany();
    }
}
