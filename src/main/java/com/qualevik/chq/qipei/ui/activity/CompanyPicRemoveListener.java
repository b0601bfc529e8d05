/*
 * Callback for a deleted picture: removes the model from the activity's pics list by equals and
 * hands the updated list back to the adapter; an absent model leaves the list unchanged.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.widget.CompanyPicCallback;

class CompanyPicRemoveListener
  implements CompanyPicCallback
{
  final CompanyPicActivity activity;

  CompanyPicRemoveListener(CompanyPicActivity activity)
  {
    this.activity = activity;
  }

  public void onPicDeleted(CompanyPicModel model)
  {
    this.activity.pics.remove(model);
    this.activity.adapter.setPics(this.activity.pics);
  }
}
