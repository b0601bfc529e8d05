/*
 * Handles item clicks on the plain product grid. The product at the clicked position goes to the
 * fragment's onProductClick, which opens the detail screen for it.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.ProductModel;

/**
 * 商品点击监听
 */
class MainJingPinProductClickListener implements AdapterView.OnItemClickListener {

    /**
     * Typed as the generated subclass, so only MainJingPinProductFragment_ can supply it.
     */
    final MainJingPinProductFragment_ fragment;

    MainJingPinProductClickListener(final MainJingPinProductFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the clicked view's own adapter at the raw position, with no offset applied.
        // The product goes to onProductClick.
        ProductModel product = (ProductModel) parent.getAdapter().getItem(position);
        // A null item reaches openProductDetail, which does nothing with it.
        fragment.onProductClick(product);
    }
}
