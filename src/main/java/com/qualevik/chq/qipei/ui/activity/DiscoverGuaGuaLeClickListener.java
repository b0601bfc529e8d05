/*
 * Forwards any click on its view to the activity's openGuaGuaLe, ignoring which view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class DiscoverGuaGuaLeClickListener
  implements View.OnClickListener
{
  final DiscoverActivity_ activity;

  DiscoverGuaGuaLeClickListener(DiscoverActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.openGuaGuaLe();
  }
}
