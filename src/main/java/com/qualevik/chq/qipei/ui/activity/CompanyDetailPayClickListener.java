package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyDetailPayClickListener
  implements View.OnClickListener
{
  final CompanyDetailActivity_ activity;

  CompanyDetailPayClickListener(CompanyDetailActivity_ activity)
  {
    this.activity = activity;
  }

  /**
   * A tap opens the pay page.
   */
  public void onClick(View view)
  {
    this.activity.openPayPage();
  }
}
