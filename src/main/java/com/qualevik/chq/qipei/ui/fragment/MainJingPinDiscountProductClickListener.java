/*
 * Handles item clicks on the discount grid. It takes the clicked product from the grid's adapter
 * and passes it to the fragment's onDiscountProductClick, which opens the product detail screen.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.ProductModel;

/**
 * 商品点击监听
 */
class MainJingPinDiscountProductClickListener implements AdapterView.OnItemClickListener {

    /**
     * Typed as the generated subclass MainJingPinProductFragment_, not the base fragment.
     */
    final MainJingPinProductFragment_ fragment;

    MainJingPinDiscountProductClickListener(final MainJingPinProductFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same lookup as the product click, with no offset, but routed to onDiscountProductClick.
        ProductModel product = (ProductModel) parent.getAdapter().getItem(position);
        // A null item is passed on as is, and openProductDetail ignores it.
        fragment.onDiscountProductClick(product);
    }
}
