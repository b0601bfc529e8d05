/*
 * Completes CityActivity by binding its views and listeners and by moving its list loading between
 * threads. onCreate creates the three adapters and requests no title before the layout is set.
 * Setting the layout then triggers onViewChanged, which finds every view, attaches the click
 * handlers and calls init last. The load methods run their base versions on a background executor,
 * and each of them ends in updateList, which is posted to the main looper. Lookups therefore
 * happen off the UI thread, while adapter updates happen on it.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jazzylistview.JazzyListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.model.city.BaseCity;
import com.qualevik.chq.qipei.ui.adapter.ContextItemListAdapter;

import java.util.List;

/**
 * 城市选取器.
 *
 */
public final class CityActivity_ extends CityActivity
    implements org.androidannotations.api.view.HasViews,
    org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Collects this activity's view-change listener while it is the current notifier; each
   * setContentView override tells it that the views changed.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper =
      new org.androidannotations.api.view.OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
    // The helper is current only during init_ and the base onCreate, so the registration in init_
    // attaches this activity to it.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout is what starts onViewChanged, and through it init; no view is bound
    // before this call.
    setContentView(R.layout.activity_city);
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The adapters must exist before init runs setupViews, which hands them to the three lists.
    areaAdapter = ContextItemListAdapter.newInstance(this);
    cityAdapter = ContextItemListAdapter.newInstance(this);
    provinceAdapter = ContextItemListAdapter.newInstance(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews provider) {
    provinceView = (TextView) provider.findViewById(R.id.city_selection_province);
    backButton = (ImageButton) provider.findViewById(R.id.left_button);
    rightButton = (ImageButton) provider.findViewById(R.id.right_button);
    pickerContainer = (LinearLayout) provider.findViewById(R.id.city_picker_container);
    cityList = (JazzyListView) provider.findViewById(R.id.city_picker_cities_list);
    titleView = (TextView) provider.findViewById(R.id.title);
    provinceList = (JazzyListView) provider.findViewById(R.id.city_picker_province_cities_list);
    areaView = (TextView) provider.findViewById(R.id.city_selection_area);
    cityView = (TextView) provider.findViewById(R.id.city_selection_city);
    areaList = (JazzyListView) provider.findViewById(R.id.city_picker_area_list);
    selectionLayout = (RelativeLayout) provider.findViewById(R.id.city_selection_layout);
    // Views missing from the layout stay null, so each listener is attached only to a view that
    // was found.
    if (backButton != null) {
      backButton.setOnClickListener(new CityBackClickListener(this));
    }
    if (rightButton != null) {
      rightButton.setOnClickListener(new CityConfirmClickListener(this));
    }
    if (cityList != null) {
      cityList.setOnItemClickListener(new CityItemClickListener(this));
    }
    if (provinceList != null) {
      provinceList.setOnItemClickListener(new CityProvinceItemClickListener(this));
    }
    if (areaList != null) {
      areaList.setOnItemClickListener(new CityAreaItemClickListener(this));
    }
    // Called last because setupLayoutTransition and setupViews dereference the view fields
    // assigned above.
    init();
  }

  @Override
  public void updateList(final int from, final List<BaseCity> itemList) {
    // Called from the background loads, so the base update is posted to run on the UI thread; it
    // runs later even when the caller is already on that thread.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        CityActivity_.super.updateList(from, itemList);
      }
    });
  }

  @Override
  public void sendRequest(final Request<?> request) {
    // Returns at once; the base sendRequest runs on the executor's thread.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            CityActivity_.super.sendRequest(request);
          }
        });
  }

  @Override
  public void loadCities(final String provinceId) {
    // Returns at once. Because the base loadCities calls updateList through this subclass, its
    // result reaches the adapter through the main handler, so onProvinceSelected finishes before
    // the new cities appear.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            CityActivity_.super.loadCities(provinceId);
          }
        });
  }

  @Override
  public void loadProvinces() {
    // init calls this last, so the province list is filled only after the lists have their
    // adapters.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            CityActivity_.super.loadProvinces();
          }
        });
  }

  @Override
  public void loadAreas(final String cityId) {
    // The base version reads cityModels, which an earlier loadCities task stored.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            CityActivity_.super.loadAreas(cityId);
          }
        });
  }
}
