package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyDetailRetryClickListener
  implements View.OnClickListener
{
  final CompanyDetailActivity_ activity;

  CompanyDetailRetryClickListener(CompanyDetailActivity_ activity)
  {
    this.activity = activity;
  }

  /**
   * Despite the listener name, a tap opens the pay page.
   */
  public void onClick(View view)
  {
    this.activity.openPayPage();
  }
}
