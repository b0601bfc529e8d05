/*
 * Forwards any click on its view to the activity's addProduct, ignoring which view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyProductAddClickListener
  implements View.OnClickListener
{
  final CompanyProductActivity_ activity;

  CompanyProductAddClickListener(CompanyProductActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.addProduct();
  }
}
