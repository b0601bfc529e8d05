package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.widget.ProductSelectListener;

class CompanyProductRemoveListener
  implements ProductSelectListener
{
  final CompanyProductActivity activity;

  CompanyProductRemoveListener(CompanyProductActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Despite the callback name, the product passed in is removed, and the list is then handed back
   * to the adapter.
   */
  public void onProductSelected(ProductModel model)
  {
    this.activity.products.remove(model);
    this.activity.adapter.setProducts(this.activity.products);
  }
}
