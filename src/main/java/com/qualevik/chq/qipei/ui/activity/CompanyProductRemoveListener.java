package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.widget.ProductDeleteListener;

class CompanyProductRemoveListener
  implements ProductDeleteListener
{
  final CompanyProductActivity activity;

  CompanyProductRemoveListener(CompanyProductActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The deleted product is removed from the list, and the list is then handed back to the
   * adapter.
   */
  public void onProductDeleted(ProductModel model)
  {
    this.activity.products.remove(model);
    this.activity.adapter.setProducts(this.activity.products);
  }
}
