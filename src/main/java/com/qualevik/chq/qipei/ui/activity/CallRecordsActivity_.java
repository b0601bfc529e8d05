/*
 * Extends CallRecordsActivity to bind its views and to route its calls to the right threads.
 * onCreate makes a private notifier current, so init_ registers this activity with it. The layout
 * set afterwards fires onViewChanged, which looks up the list, buttons and title and only then
 * calls setupViews. Network sends run on a background executor. The two response callbacks are
 * posted to the main looper before the base handlers run, so those handlers always run on the UI
 * thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordListModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.ui.adapter.ContextCallRecordAdapter;

/**
 * 拨打历史管理.
 * 
 */
public final class CallRecordsActivity_ extends CallRecordsActivity
    implements org.androidannotations.api.view.HasViews,
    org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Holds the listener registered while it is the current notifier; each setContentView override
   * tells it the views changed, which makes onViewChanged run after every new layout.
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
    // Runs before super.onCreate and before any layout exists, so the adapter and loadLocalRecords
    // come before any view field is assigned, and the window feature request precedes
    // setContentView as the platform requires.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Putting the previous notifier back keeps later registrations out of this activity's helper.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_call_records);
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = ContextCallRecordAdapter.newInstance(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadLocalRecords();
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
    listView = (PullToRefreshListView) provider.findViewById(R.id.call_record_listview);
    backButton = (ImageButton) provider.findViewById(R.id.left_button);
    rightButton = (ImageButton) provider.findViewById(R.id.right_button);
    titleView = (TextView) provider.findViewById(R.id.title);
    // A layout without left_button leaves backButton null, so the listener is attached only when
    // the button was found.
    if (backButton != null) {
      backButton.setOnClickListener(new CallRecordsClickListener(this));
    }
    setupViews();
  }

  @Override
  public void onRecordUploaded(final RespCallRecordModel responseModel) {
    // Posting instead of calling directly means the base handler runs later on the UI thread, even
    // when the response arrives on a worker thread.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        CallRecordsActivity_.super.onRecordUploaded(responseModel);
      }
    });
  }

  @Override
  public void onRecordsFetched(final RespCallRecordListModel responseModel) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        CallRecordsActivity_.super.onRecordsFetched(responseModel);
      }
    });
  }

  @Override
  public void sendRequest(final Request<?> request) {
    // Returns at once; the base sendRequest runs on the executor's thread, so the caller never
    // waits on it.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            CallRecordsActivity_.super.sendRequest(request);
          }
        });
  }
}
