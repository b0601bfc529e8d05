/*
 * Extends MsgPhotoPreviewActivity with view binding and lifecycle wiring through the
 * AndroidAnnotations API. onCreate swaps in a private notifier so init_ can register this activity
 * as its view listener and build the photo pages with loadPhotos. Setting the preview layout then
 * fires onViewChanged, which binds the two buttons and the pager, attaches click listeners and
 * calls setupPager. Requests passed to sendRequest run on a background task that calls back
 * through callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgPhotoPreviewActivity_
  extends MsgPhotoPreviewActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  
  // Lets the background task reach the superclass implementation
  static void callSuperSendRequest(MsgPhotoPreviewActivity_ activity, Request request)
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
    setContentView(R.layout.activity_msg_photo_preview);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Window features must be requested before any content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // loadPhotos runs here, before the layout exists, so the page list is ready by the time
    // setupPager needs it.
    loadPhotos();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so views are rebound after each layout change.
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
    this.confirmButton = ((Button)hasViews.findViewById(R.id.preview_confirm_button));
    this.deleteButton = ((Button)hasViews.findViewById(R.id.preview_delete_button));
    this.pager = ((ViewPagerFixed)hasViews.findViewById(R.id.preview_pager));
    if (this.deleteButton != null) {
      this.deleteButton.setOnClickListener(new MsgPhotoPreviewDeleteClickListener(this));
    }
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new MsgPhotoPreviewBackListener(this));
    }
    // setupPager comes last because it uses the pager bound above.
    setupPager();
  }
  
  @Override
  public void sendRequest(Request<?> request)
  {
    // Runs the request on a background thread
    BackgroundExecutor.execute(new MsgPhotoPreviewRequestTask(this, "", 0, "", request));
  }
  
  private void superSendRequest(Request request)
  {
    super.sendRequest(request);
  }
}
