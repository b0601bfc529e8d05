/*
 * Forwards a tap on an adapter item to the activity's showPic with that item's position; the
 * parent, view and row id are unused.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyPicItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CompanyPicActivity_ activity;

  CompanyPicItemClickListener(CompanyPicActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.showPic(position);
  }
}
