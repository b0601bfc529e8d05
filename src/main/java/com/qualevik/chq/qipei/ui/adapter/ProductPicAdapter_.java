/*
 * Factory subclass of ProductPicAdapter: getInstance_ builds one from a context, keeps its own
 * reference to it and runs an empty init_ step.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ProductPicAdapter_
        extends ProductPicAdapter {

    private Context context_;

    private ProductPicAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ProductPicAdapter_ getInstance_(Context context) {
        return new ProductPicAdapter_(context);
    }

    private void init_() {
    }

}
