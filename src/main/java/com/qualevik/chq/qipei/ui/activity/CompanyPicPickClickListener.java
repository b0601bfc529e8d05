/*
 * Forwards any click on its view to the activity's showPickDialog, ignoring which view was
 * clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyPicPickClickListener
  implements View.OnClickListener
{
  final CompanyPicActivity_ activity;

  CompanyPicPickClickListener(CompanyPicActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.showPickDialog();
  }
}
