/*
 * Forwards any click on the view it is set on to the activity's onAddFriendClick; the clicked view
 * is ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class CompanyDetailAddFriendClickListener
  implements View.OnClickListener
{
  final CompanyDetailActivity_ activity;

  CompanyDetailAddFriendClickListener(CompanyDetailActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.onAddFriendClick();
  }
}
