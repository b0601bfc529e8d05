/*
 * Callback told about a deleted product, given the ProductModel itself.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.ProductModel;

/**
 * Told of a product the server has deleted.
 */
public interface ProductDeleteListener {
    void onProductDeleted(ProductModel product);
}
