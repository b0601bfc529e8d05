/*
 * On a long press of any item, toggles the activity's select mode without reading the item.
 * Returning true marks the long press as handled.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyProductLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final CompanyProductActivity_ activity;

  CompanyProductLongClickListener(CompanyProductActivity_ activity)
  {
    this.activity = activity;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.toggleSelectMode();
    return true;
  }
}
