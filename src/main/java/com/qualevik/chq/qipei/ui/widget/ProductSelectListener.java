package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.ProductModel;

/**
 * Single-method callback that receives a ProductModel.
 */
public interface ProductSelectListener {
    void onProductSelected(ProductModel product);
}
