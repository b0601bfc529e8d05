/*
 * Forwards any click on its view to the activity's closePage, ignoring which view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyProductCloseClickListener
  implements View.OnClickListener
{
  final CompanyProductActivity_ activity;

  CompanyProductCloseClickListener(CompanyProductActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.closePage();
  }
}
