package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the album layout's views and click listeners onto MsgAlbumActivity.
 */
public final class MsgAlbumActivity_
  extends MsgAlbumActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  // Lets the background task reach the superclass implementation
  static void callSuperSendRequest(MsgAlbumActivity_ activity, Request request)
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
    // init_ runs before super.onCreate, so the adapter exists and the window feature is requested
    // before any content is set. requestWindowFeature has to come before setContentView.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps this activity's registration from leaking to the next
    // one.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_album);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.adapter = PickPhotoAdapterImpl.create(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    init();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // All three overloads notify, so views and listeners are rebound whenever the content view
    // changes.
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
  public void onViewChanged(HasViews hasViews)
  {
    // A missing view comes back null and only skips its listener. initViews still runs after the
    // fields are assigned.
    this.confirmButton = ((Button)hasViews.findViewById(R.id.album_confirm_button));
    this.photoGrid = ((GridView)hasViews.findViewById(R.id.album_photo_grid));
    this.titleView = ((TextView)hasViews.findViewById(R.id.album_title));
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new MsgAlbumBackClickListener(this));
    }
    if (this.photoGrid != null) {
      this.photoGrid.setOnItemClickListener(new MsgAlbumItemClickListener(this));
    }
    initViews();
  }
  
  @Override
  public void sendRequest(Request<?> request)
  {
    // Runs the request on a background thread
    BackgroundExecutor.execute(new MsgAlbumRequestTask(this, "", 0, "", request));
  }
  
  private void superSendRequest(Request request)
  {
    super.sendRequest(request);
  }
}
