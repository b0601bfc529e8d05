package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.BlacklistActivity;
import com.qualevik.chq.qipei.chat.core.controller.ChatManager;
import com.qualevik.chq.qipei.chat.core.model.NoticeSettings;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.umeng.update.UmengUpdateAgent;

/**
 * Settings screen with chat notification toggles, blacklist, version display, update check and
 * logout.
 */
public class SettingActivity
  extends BaseActivity
{
  Context context;
  RelativeLayout notificationLayout;
  RelativeLayout soundLayout;
  RelativeLayout vibrateLayout;
  RelativeLayout speakerLayout;
  ImageView notificationOnIcon;
  ImageView notificationOffIcon;
  ImageView soundOnIcon;
  ImageView soundOffIcon;
  ImageView vibrateOnIcon;
  ImageView vibrateOffIcon;
  ImageView speakerOnIcon;
  ImageView speakerOffIcon;
  View dividerOne;
  View dividerTwo;
  LinearLayout blacklistLayout;
  TextView versionText;
  Button logoutButton;
  ImageButton backButton;
  TextView title;
  ImageButton rightButton;
  private EMChatOptions chatOptions;
  
  void initState()
  {
    // Set before the views are bound, since refreshViews and handleClick use it.
    this.context = this;
  }
  
  void refreshViews()
  {
    this.backButton.setImageResource(R.mipmap.title_back);
    this.rightButton.setVisibility(4);
    this.title.setText(R.string.me_setting);
    this.title.setTextColor(this.context.getResources().getColor(R.color.text_gray));
    App_userModel localApp_userModel = QiPeiApplication.getCurrentUser(this.context);
    if ((localApp_userModel != null) && (!TextUtils.isEmpty(localApp_userModel.user_name))) {
      this.logoutButton.setText(getString(R.string.button_logout) + "(" + localApp_userModel.user_name + ")");
    }
    // chatOptions is assigned only here and every toggle in handleClick uses it, so refreshViews
    // must run before any click.
    this.chatOptions = EMChatManager.getInstance().getChatOptions();
    NoticeSettings localNoticeSettings = ChatManager.getInstance().getNoticeSettings();
    // Each setting shows exactly one of its on/off icons (0 visible, 4 invisible). handleClick
    // later reads the on icon's visibility as the current state.
    if (localNoticeSettings.isNotify())
    {
      this.notificationOnIcon.setVisibility(0);
      this.notificationOffIcon.setVisibility(4);
    }
    else
    {
      this.notificationOnIcon.setVisibility(4);
      this.notificationOffIcon.setVisibility(0);
    }
    if (localNoticeSettings.isSound())
    {
      this.soundOnIcon.setVisibility(0);
      this.soundOffIcon.setVisibility(4);
    }
    else
    {
      this.soundOnIcon.setVisibility(4);
      this.soundOffIcon.setVisibility(0);
    }
    if (localNoticeSettings.isVibrate())
    {
      this.vibrateOnIcon.setVisibility(0);
      this.vibrateOffIcon.setVisibility(4);
    }
    else
    {
      this.vibrateOnIcon.setVisibility(4);
      this.vibrateOffIcon.setVisibility(0);
    }
    if (localNoticeSettings.isSpeaker())
    {
      this.speakerOnIcon.setVisibility(0);
      this.speakerOffIcon.setVisibility(4);
    }
    else
    {
      this.speakerOnIcon.setVisibility(4);
      this.speakerOffIcon.setVisibility(0);
    }
    this.versionText.setText(ActivityStackUtil.getVersionName(this.context));
  }
  
  void goBack()
  {
    onBackPressed();
  }
  
  /**
   * Toggles take the current state from which icon is visible, not from stored settings. Each case
   * id is the view bound in SettingActivity_ to the notification, sound, vibrate or speaker row,
   * the blacklist row or the logout button.
   */
  void handleClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.setting_notification_layout: 
      if (this.notificationOnIcon.getVisibility() == 0)
      {
        this.notificationOnIcon.setVisibility(4);
        this.notificationOffIcon.setVisibility(0);
        // Turning notifications off makes the sound and vibrate rows and both dividers GONE (8),
        // so they take no space. Turning them on restores all four.
        this.soundLayout.setVisibility(8);
        this.vibrateLayout.setVisibility(8);
        this.dividerOne.setVisibility(8);
        this.dividerTwo.setVisibility(8);
        // Each change goes to the chat options, the notice settings and AppPreferences so the
        // three agree. setChatOptions is called again so the changed options object is applied.
        this.chatOptions.setNotificationEnable(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setNotify(false);
        AppPreferences.setNotify(this.context, false);
      }
      else
      {
        this.notificationOnIcon.setVisibility(0);
        this.notificationOffIcon.setVisibility(4);
        this.soundLayout.setVisibility(0);
        this.vibrateLayout.setVisibility(0);
        this.dividerOne.setVisibility(0);
        this.dividerTwo.setVisibility(0);
        this.chatOptions.setNotificationEnable(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setNotify(true);
        AppPreferences.setNotify(this.context, true);
      }
      break;
    case R.id.setting_sound_layout: 
      if (this.soundOnIcon.getVisibility() == 0)
      {
        this.soundOnIcon.setVisibility(4);
        this.soundOffIcon.setVisibility(0);
        this.chatOptions.setNoticeBySound(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSound(false);
        AppPreferences.setSound(this.context, false);
      }
      else
      {
        this.soundOnIcon.setVisibility(0);
        this.soundOffIcon.setVisibility(4);
        this.chatOptions.setNoticeBySound(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSound(true);
        AppPreferences.setSound(this.context, true);
      }
      break;
    case R.id.setting_vibrate_layout: 
      if (this.vibrateOnIcon.getVisibility() == 0)
      {
        this.vibrateOnIcon.setVisibility(4);
        this.vibrateOffIcon.setVisibility(0);
        this.chatOptions.setNoticedByVibrate(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setVibrate(false);
        AppPreferences.setVibrate(this.context, false);
      }
      else
      {
        this.vibrateOnIcon.setVisibility(0);
        this.vibrateOffIcon.setVisibility(4);
        this.chatOptions.setNoticedByVibrate(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setVibrate(true);
        AppPreferences.setVibrate(this.context, true);
      }
      break;
    case R.id.setting_speaker_layout: 
      if (this.speakerOnIcon.getVisibility() == 0)
      {
        this.speakerOnIcon.setVisibility(4);
        this.speakerOffIcon.setVisibility(0);
        this.chatOptions.setUseSpeaker(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSpeaker(false);
      }
      else
      {
        this.speakerOnIcon.setVisibility(0);
        this.speakerOffIcon.setVisibility(4);
        this.chatOptions.setUseSpeaker(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSpeaker(true);
      }
      break;
    case R.id.setting_blacklist_layout: 
      startActivity(new Intent(this.context, BlacklistActivity.class));
      break;
    case R.id.setting_logout_button: 
      logout();
      break;
    default: 
      break;
    }
  }
  
  void openForgetPwd()
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("title", getString(R.string.setting_resetpwd));
    openActivityWithExtras(ForgetPwdActivity_.class, localBundle);
  }
  
  void openAbout()
  {
    openActivity(AboutActivity_.class);
  }
  
  void checkUpdate()
  {
    showProgress(getResources().getString(R.string.setting_version_check));
    UmengUpdateAgent.forceUpdate(this.context);
    UmengUpdateAgent.setUpdateListener(new SettingActivityUpdateListener(this));
  }
  
  void logout()
  {
    // Chat logout runs first, and its result is passed to the callback.
    QiPeiApplication.chatHelper.logout(new SettingActivityLogoutCallback(this));
  }
  
  void requestLogout()
  {
    // Server logout uses a GET (method 0) with the session key in the auth headers.
    requestWithProgress(new ApiRequest(0, ApiUrls.logoutUrl, RespBaseModel.class, AuthHeaders.build(AppPreferences.getSessionKey(this.context)), null, new SettingActivityResponseListener(this), createErrorListener()), true, getString(R.string.Are_logged_out));
  }
  
  void handleLogoutResponse(RespBaseModel response)
  {
    dismissProgress();
    // Any code other than "0001" is a failure and leaves the user logged in.
    if ((response != null) && (!response.respCode.equals("0001")))
    {
      if (response.respInfo != null) {
        Toast.makeText(this.context, response.respInfo, 0).show();
      }
    }
    else
    {
      // Runs on success or a null response. The latest login id becomes -1 and the current user is
      // cleared before the activities are finished.
      AppPreferences.setLatestLoginId(this.context, -1L);
      QiPeiApplication.clearCurrentUser();
      ActivityStackUtil.finishAll();
      // Opened after finishAll so the login screen is not among the activities being finished.
      openActivity(LoginActivity_.class);
    }
  }
}
