/*
 * Forwards any click on its view to the activity's cancelSelectMode, ignoring which view was
 * clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyProductCancelClickListener
  implements View.OnClickListener
{
  final CompanyProductActivity_ activity;

  CompanyProductCancelClickListener(CompanyProductActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.cancelSelectMode();
  }
}
