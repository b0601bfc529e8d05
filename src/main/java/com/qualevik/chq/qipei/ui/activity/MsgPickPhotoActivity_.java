/*
 * Extends MsgPickPhotoActivity with view binding and lifecycle wiring through the
 * AndroidAnnotations API. In onCreate a private notifier is active while init_ registers this
 * activity as its view listener, creates the grid adapter and runs initData. Setting the
 * pick-photo layout then fires onViewChanged, which binds the grid, empty view and two buttons,
 * attaches click listeners and calls setupViews. Album-picker results are routed back by request
 * code, and requests given to sendRequest run on a background task that calls back through
 * callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ContextPhotoGridAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgPickPhotoActivity_
  extends MsgPickPhotoActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  // Lets the background task reach the superclass implementation
  static void callSuperSendRequest(MsgPickPhotoActivity_ activity, Request request)
  {
    activity.superSendRequest(request);
  }

  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps later registrations off this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_pick_photo);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The adapter must exist before initData, which passes it the photos and the selection.
    this.photoAdapter = ContextPhotoGridAdapter.newInstance(this);
    // Window features must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initData();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so onViewChanged rebinds the views after each layout
    // change.
    this.viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewNotifier.notifyViewChanged(this);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Platforms before API 5 have no onBackPressed callback of their own
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    // The key event still reaches the platform handler afterwards.
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.confirmButton = ((Button)hasViews.findViewById(R.id.pick_photo_confirm));
    this.emptyView = ((TextView)hasViews.findViewById(R.id.pick_photo_empty));
    this.previewButton = ((Button)hasViews.findViewById(R.id.pick_photo_preview));
    this.photoGrid = ((GridView)hasViews.findViewById(R.id.gridview));
    if (this.previewButton != null) {
      this.previewButton.setOnClickListener(new MsgPickPhotoPreviewClickListener(this));
    }
    // The album and cancel views get listeners but are not kept in fields.
    View view = hasViews.findViewById(R.id.pick_photo_album);
    if (view != null) {
      view.setOnClickListener(new MsgPickPhotoAlbumClickListener(this));
    }
    view = hasViews.findViewById(R.id.pick_photo_cancel);
    if (view != null) {
      view.setOnClickListener(new MsgPickPhotoCancelClickListener(this));
    }
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new MsgPickPhotoCloseClickListener(this));
    }
    // setupViews runs last because it uses the grid, the empty view and both buttons bound above.
    setupViews();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    // 1000 is the request code that openAlbumPicker uses; results for any other code are only
    // passed to the superclass.
    case 1000: 
      onAlbumSelected(resultCode, data);
    }
  }
  
  @Override
  public void sendRequest(Request<?> request)
  {
    // Runs the request on a background thread
    BackgroundExecutor.execute(new MsgPickPhotoRequestTask(this, "", 0, "", request));
  }
  
  private void superSendRequest(Request request)
  {
    super.sendRequest(request);
  }
}
