/*
 * Forwards any click on its view to the activity's closePage, ignoring which view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyPicCloseClickListener
  implements View.OnClickListener
{
  final CompanyPicActivity_ activity;

  CompanyPicCloseClickListener(CompanyPicActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.closePage();
  }
}
