/*
 * Forwards a tap on an adapter item to the activity's openProductDetail with that item's position;
 * the parent, view and row id are unused.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyDetailProductItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CompanyDetailActivity_ activity;

  CompanyDetailProductItemClickListener(CompanyDetailActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.openProductDetail(position);
  }
}
