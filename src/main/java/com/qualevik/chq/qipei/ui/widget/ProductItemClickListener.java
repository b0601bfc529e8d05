package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener {
    
    final ProductItemView_ owner;
    
    ProductItemClickListener(ProductItemView_ view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Attached only to selectedIcon; each tap calls deleteProduct on the owner.
        owner.deleteProduct();
    }
    
}
