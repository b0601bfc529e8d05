/*
 * On a long press, reads the CompanyPicModel at that position from the parent's adapter and passes
 * it to toggleSelectMode.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.CompanyPicModel;

class CompanyPicLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final CompanyPicActivity_ activity;

  CompanyPicLongClickListener(CompanyPicActivity_ activity)
  {
    this.activity = activity;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    CompanyPicModel model = (CompanyPicModel)parent.getAdapter().getItem(position);
    this.activity.toggleSelectMode(model);
    // Returning true marks the long press as handled.
    return true;
  }
}
