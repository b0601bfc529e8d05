/*
 * Forwards any click on its view to the activity's closePage, ignoring which view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class DiscoverCloseClickListener
  implements View.OnClickListener
{
  final DiscoverActivity_ activity;

  DiscoverCloseClickListener(DiscoverActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.closePage();
  }
}
