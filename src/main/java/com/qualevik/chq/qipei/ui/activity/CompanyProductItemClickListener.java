/*
 * Forwards a tap on an adapter item to the activity's showProductDetail with that item's position;
 * the parent, view and row id are unused.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyProductItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CompanyProductActivity_ activity;

  CompanyProductItemClickListener(CompanyProductActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.showProductDetail(position);
  }
}
