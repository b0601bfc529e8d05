/*
 * Binds ClassifyActivity's views and wires its handlers. Before the base onCreate it creates the
 * adapter, requests no title and runs init, so the detail rows are loaded before the layout is
 * set. Setting the layout then triggers onViewChanged, which finds the views, attaches the back
 * and item listeners and calls setupViews. sendRequest runs the base version on a background
 * executor.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ClassifyDetailAdapterImpl;
import com.qualevik.chq.qipei.ui.widget.ClassifySidebar;

/**
 * 选择添加.
 *
 */
public final class ClassifyActivity_ extends ClassifyActivity
    implements org.androidannotations.api.view.HasViews,
    org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Collects this activity's view-change listener while it is the current notifier; each
   * setContentView override tells it that the views changed.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper =
      new org.androidannotations.api.view.OnViewChangedNotifier();

  // lets the background task reach the superclass implementation
  static void callSuperSendRequest(ClassifyActivity_ activity, Request request) {
    activity.superSendRequest(request);
  }

  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_classify);
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = ClassifyDetailAdapterImpl.create(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Runs before the layout exists, so details is ready when onViewChanged later calls
    // setupViews.
    init();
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
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below API level 5 the platform does not call onBackPressed, so the first back press, not its
    // auto-repeats, is sent there to set the result; the key still goes on to the base handler.
    if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews provider) {
    titleView = (TextView) provider.findViewById(R.id.title);
    rightButton = (ImageButton) provider.findViewById(R.id.right_button);
    hintView = (TextView) provider.findViewById(R.id.classify_hit);
    listView = (ListView) provider.findViewById(R.id.listview);
    backButton = (ImageButton) provider.findViewById(R.id.left_button);
    sidebar = (ClassifySidebar) provider.findViewById(R.id.classify_sidebar);
    // Each listener is attached only when its view was found in the layout.
    if (backButton != null) {
      backButton.setOnClickListener(new ClassifyBackListener(this));
    }
    if (listView != null) {
      listView.setOnItemClickListener(
          new ClassifyItemClickListener(this));
    }
    // Called after binding because it sets the adapter on listView and links the sidebar to it.
    setupViews();
  }

  @Override
  public void sendRequest(final Request<?> request) {
    // Returns at once; the base sendRequest runs on the executor's thread.
    org.androidannotations.api.BackgroundExecutor.execute(
        new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
          @Override
          public void execute() {
            ClassifyActivity_.super.sendRequest(request);
          }
        });
  }

  /**
   * Calls the base sendRequest directly on the calling thread, without the background step of the
   * override above.
   */
  private void superSendRequest(Request request) {
    super.sendRequest(request);
  }
}
