package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.model.city.BaseCity;

class CityAreaItemClickListener implements AdapterView.OnItemClickListener {
  final CityActivity_ activity;
  
  CityAreaItemClickListener(CityActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Same lookup as CityItemClickListener, but the city goes to onAreaSelected instead.
    BaseCity city = (BaseCity) parent.getAdapter().getItem(position);
    activity.onAreaSelected(city);
  }
}
