/*
 * Builds the settings screen around SettingActivity. onCreate installs a per-activity view-change
 * notifier and calls initState, then sets the activity_setting layout. Setting content fires
 * onViewChanged, which looks up twenty view fields, attaches a click listener to each clickable
 * row, button and item, and calls refreshViews to show the stored state. sendRequest moves the
 * base request handling to a background executor, and handleLogoutResponse posts the server answer
 * back to the main thread.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
  extends SettingActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier changeNotifier = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so runnables posted here run on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  
  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the notifier that was current, and that one is put back once
    // super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.changeNotifier);
    // init runs before super.onCreate because requestWindowFeature(FEATURE_NO_TITLE) must come
    // before any content is set.
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Fires onViewChanged, which ends with refreshViews, so the settings are shown as soon as the
    // layout exists.
    setContentView(R.layout.activity_setting);
  }
  
  private void init(Bundle paramBundle)
  {
    // Registers on the notifier swapped in by onCreate, not on whatever notifier was current
    // before.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Sets context, which refreshViews and handleClick use, before any view callback can run.
    initState();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The fields are filled in no particular order; nothing below reads them until refreshViews at
    // the end.
    this.soundOnIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_sound_on));
    this.notificationLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.setting_notification_layout));
    this.vibrateOffIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_vibrate_off));
    this.speakerOnIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_speaker_on));
    this.soundOffIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_sound_off));
    this.notificationOnIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_notification_on));
    // The dividers are plain Views, so no cast is needed.
    this.dividerTwo = paramHasViews.findViewById(R.id.setting_divider_two);
    this.logoutButton = ((Button)paramHasViews.findViewById(R.id.setting_logout_button));
    this.versionText = ((TextView)paramHasViews.findViewById(R.id.setting_version_text));
    this.speakerLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.setting_speaker_layout));
    this.notificationOffIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_notification_off));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_back_button));
    this.soundLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.setting_sound_layout));
    this.title = ((TextView)paramHasViews.findViewById(R.id.titlebar_title));
    this.vibrateLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.setting_vibrate_layout));
    this.rightButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_right_button));
    this.blacklistLayout = ((LinearLayout)paramHasViews.findViewById(R.id.setting_blacklist_layout));
    this.vibrateOnIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_vibrate_on));
    this.speakerOffIcon = ((ImageView)paramHasViews.findViewById(R.id.setting_speaker_off));
    this.dividerOne = paramHasViews.findViewById(R.id.setting_divider_one);
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new SettingActivityBackClickListener(this));
    }
    // The reset password, update check and about items are looked up only to attach listeners and
    // are not kept in fields.
    View localView = paramHasViews.findViewById(R.id.setting_reset_pwd_item);
    if (localView != null) {
      localView.setOnClickListener(new SettingActivityResetPwdClickListener(this));
    }
    localView = paramHasViews.findViewById(R.id.setting_check_update);
    if (localView != null) {
      localView.setOnClickListener(new SettingActivityCheckUpdateClickListener(this));
    }
    localView = paramHasViews.findViewById(R.id.setting_about_item);
    if (localView != null) {
      localView.setOnClickListener(new SettingActivityAboutClickListener(this));
    }
    // Each listener is attached only when its view was found; a missing view just gets no click
    // handling.
    if (this.notificationLayout != null) {
      this.notificationLayout.setOnClickListener(new SettingActivityNotificationClickListener(this));
    }
    if (this.soundLayout != null) {
      this.soundLayout.setOnClickListener(new SettingActivitySoundClickListener(this));
    }
    if (this.vibrateLayout != null) {
      this.vibrateLayout.setOnClickListener(new SettingActivityVibrateClickListener(this));
    }
    if (this.speakerLayout != null) {
      this.speakerLayout.setOnClickListener(new SettingActivitySpeakerClickListener(this));
    }
    if (this.logoutButton != null) {
      this.logoutButton.setOnClickListener(new SettingActivityLogoutClickListener(this));
    }
    if (this.blacklistLayout != null) {
      this.blacklistLayout.setOnClickListener(new SettingActivityBlacklistClickListener(this));
    }
    // Runs after every field is bound, since refreshViews uses the fields without null checks.
    refreshViews();
  }
  
  @Override
  public void handleLogoutResponse(final RespBaseModel response)
  {
    // delivers the result on the main thread
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // The base method dismisses progress, shows toasts and starts activities, all of which
        // need the UI thread.
        SettingActivity_.super.handleLogoutResponse(response);
      }
    });
  }
  
  @Override
  public void sendRequest(final Request<?> paramRequest)
  {
    // runs the base request handling off the UI thread
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        SettingActivity_.super.sendRequest(paramRequest);
      }
    });
  }
}
