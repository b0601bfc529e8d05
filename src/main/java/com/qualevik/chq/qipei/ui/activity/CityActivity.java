/*
 * Base screen of a three-step picker. The province list is filled from AppPreferences.cityList.
 * Picking a province fills the city list from that province's models, and picking a city fills the
 * area list from the city models that the previous step stored. Each load copies its items into a
 * List<BaseCity> and hands them to updateList, which picks the adapter by step number. The three
 * labels hold the chosen names, and confirmSelection returns them with the chosen area's id only
 * when all three are non-empty.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jazzylistview.JazzyListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.model.city.AreaModel;
import com.qualevik.chq.qipei.model.city.BaseCity;
import com.qualevik.chq.qipei.model.city.CityModel;
import com.qualevik.chq.qipei.model.city.ProvinceModel;
import com.qualevik.chq.qipei.ui.adapter.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择页
 *
 */
public class CityActivity extends BaseActivity {
  private final static String TAG = CityActivity.class.getSimpleName();
  private Context context;
  TextView titleView;
  ImageButton backButton;
  ImageButton rightButton;

  LinearLayout pickerContainer;
  JazzyListView provinceList;
  JazzyListView cityList;
  JazzyListView areaList;
  RelativeLayout selectionLayout;
  TextView provinceView;
  TextView cityView;
  TextView areaView;

  ItemListAdapter provinceAdapter;
  ItemListAdapter cityAdapter;
  ItemListAdapter areaAdapter;

  private LayoutTransition layoutTransition;
  List<AreaModel> areaModels;
  List<CityModel> cityModels;
  String selectedCityId;

  /**
   * Needs pickerContainer, the buttons, the three lists and the three adapters already assigned,
   * because each step below dereferences them.
   */
  void init() {
    context = this;
    setupLayoutTransition();
    setupViews();
    loadProvinces();
  }

  private void setupViews() {
    backButton.setImageResource(R.drawable.navbar_btn_back);
    rightButton.setImageResource(R.drawable.navbar_btn_refresh);
    titleView.setText(R.string.title_choose_city);
    titleView.setTextColor(context.getResources().getColor(R.color.white));
    provinceList.setTransitionEffect(14);
    cityList.setTransitionEffect(14);
    areaList.setTransitionEffect(14);

    provinceList.setAdapter(provinceAdapter);
    cityList.setAdapter(cityAdapter);
    areaList.setAdapter(areaAdapter);
  }

  void loadProvinces() {
    List<BaseCity> itemList = new ArrayList<>();
    // Copying into a fresh List<BaseCity> lets the province models go where the adapter expects
    // BaseCity items.
    itemList.addAll(AppPreferences.cityList);
    updateList(1, itemList);
  }

  void loadCities(String provinceId) {
    List<BaseCity> itemList = new ArrayList<>();
    itemList.addAll(findCities(provinceId));
    updateList(2, itemList);
  }

  void loadAreas(String cityId) {
    List<BaseCity> itemList = new ArrayList<>();
    itemList.addAll(findAreas(cityId));
    updateList(3, itemList);
  }

  /**
   * Step 1 feeds the province adapter, 2 the city adapter and 3 the area adapter; any other value
   * changes nothing.
   */
  void updateList(int from, List<BaseCity> itemList) {
    switch (from) {
      case 1:
        provinceAdapter.setItems(itemList);
        break;
      case 2:
        cityAdapter.setItems(itemList);
        break;
      case 3:
        areaAdapter.setItems(itemList);
        break;
    }
  }

  private List<CityModel> findCities(String provinceId) {
    // Scans every province without stopping, so with duplicate ids the last match wins. The result
    // is kept in cityModels because findAreas later searches that field. If no id matches, the
    // field keeps whatever it held before.
    for (ProvinceModel provinceModel : AppPreferences.cityList) {
      if (provinceModel.getCityId().equals(provinceId)) {
        cityModels = provinceModel.getCityModels();
      }
    }
    return cityModels;
  }

  private List<AreaModel> findAreas(String cityId) {
    // Precondition: findCities has already stored cityModels; iterating a null field throws
    // NullPointerException.
    for (CityModel cityModel : cityModels) {
      if (cityModel.getCityId().equals(cityId)) {
        areaModels = cityModel.getAreaModels();
      }
    }
    return areaModels;
  }

  private void setupLayoutTransition() {
    layoutTransition = new LayoutTransition();
    // Children added to or removed from the picker container animate over 500 milliseconds.
    layoutTransition.setDuration(500);
    pickerContainer.setLayoutTransition(layoutTransition);
  }

  void onProvinceSelected(BaseCity city) {
    // Clears the previous city's areas before the cities of the new province are loaded.
    areaAdapter.clearItems();
    provinceView.setText(city.getCityName());
    // The new province's city and area must be chosen again before confirmSelection accepts.
    cityView.setText("");
    areaView.setText("");
    loadCities(city.getCityId());
    selectionLayout.setVisibility(View.VISIBLE);
    provinceView.setVisibility(View.VISIBLE);
    // Only the province label shows until a city is picked; the area list stays hidden until
    // onCitySelected.
    cityView.setVisibility(View.INVISIBLE);
    areaView.setVisibility(View.INVISIBLE);
    cityList.setVisibility(View.VISIBLE);
    areaList.setVisibility(View.GONE);
  }

  void onCitySelected(BaseCity city) {
    cityView.setText(city.getCityName());
    // Clearing the area label makes confirmSelection reject until an area under the new city is
    // picked.
    areaView.setText("");
    loadAreas(city.getCityId());
    cityView.setVisibility(View.VISIBLE);
    areaView.setVisibility(View.INVISIBLE);
    areaList.setVisibility(View.VISIBLE);
  }

  void onAreaSelected(BaseCity city) {
    areaView.setVisibility(View.VISIBLE);
    areaView.setText(city.getCityName());
    // The id later sent back as cityId is the id of the picked area.
    selectedCityId = city.getCityId();
  }

  void goBack() {
    // Finishing without setResult leaves the caller with RESULT_CANCELED.
    finish();
  }

  void confirmSelection() {
    String province = provinceView.getText().toString().trim();
    String city = cityView.getText().toString().trim();
    String area = areaView.getText().toString().trim();
    // The labels are checked in order after trimming, and the first empty one names the missing
    // step. For example, province "A" with an empty city label shows hit_select_city and the
    // screen stays open.
    if (TextUtils.isEmpty(province)) {
      Toast.makeText(context, R.string.hit_select_province, Toast.LENGTH_SHORT).show();
    } else if (TextUtils.isEmpty(city)) {
      Toast.makeText(context, R.string.hit_select_city, Toast.LENGTH_SHORT).show();
    } else if (TextUtils.isEmpty(area)) {
      Toast.makeText(context, R.string.hit_select_area, Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent();
      intent.putExtra("province", province);
      intent.putExtra("city", city);
      intent.putExtra("area", area);
      intent.putExtra("cityId", selectedCityId);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
