/*
 * Turns a tap on a city list row into a call to the activity's onCitySelected with that row's
 * BaseCity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.model.city.BaseCity;

class CityItemClickListener implements AdapterView.OnItemClickListener {
  final CityActivity_ activity;
  
  CityItemClickListener(CityActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item is read from the parent's own adapter at the raw tapped position, with no offset.
    BaseCity city = (BaseCity) parent.getAdapter().getItem(position);
    activity.onCitySelected(city);
  }
}
