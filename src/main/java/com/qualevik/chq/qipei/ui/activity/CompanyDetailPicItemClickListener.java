/*
 * Forwards a tap on an adapter item to the activity's openPicPreview with that item's position;
 * the parent, view and row id are unused.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyDetailPicItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CompanyDetailActivity_ activity;

  CompanyDetailPicItemClickListener(CompanyDetailActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.openPicPreview(position);
  }
}
