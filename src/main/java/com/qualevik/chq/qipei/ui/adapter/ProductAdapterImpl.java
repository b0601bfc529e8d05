package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Final subclass built only through create, since the constructor is private; it fills the
 * inherited context used for inflation and image loading.
 */
public final class ProductAdapterImpl extends ProductAdapter {
  private Context rootContext;

  private ProductAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static ProductAdapterImpl create(Context context) {
    return new ProductAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
