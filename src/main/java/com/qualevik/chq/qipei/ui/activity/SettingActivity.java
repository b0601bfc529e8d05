/*
 * Runs the settings screen: four on/off rows for chat notification, sound, vibrate and speaker,
 * plus reset password, update check, about, blacklist and logout. refreshViews fills the title
 * bar, shows the user name on the logout button and sets each row's icons from the chat manager's
 * notice settings. handleClick flips a row by reading its on icon. It then writes the new value to
 * the chat library options, the notice settings and, for all rows but speaker, the app
 * preferences. logout asks the chat helper to log out with a callback, while requestLogout and
 * handleLogoutResponse handle the server side.
 */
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

import com.android.volley.Request;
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
  /**
   * Taken from the chat library in refreshViews; handleClick edits and resubmits this same object,
   * so it has to be set before any row is clicked.
   */
  private EMChatOptions chatOptions;
  
  void initState()
  {
    this.context = this;
  }
  
  void refreshViews()
  {
    // Assumes onViewChanged has bound every title bar and setting view, since none of these fields
    // is null-checked.
    this.backButton.setImageResource(R.mipmap.title_back);
    this.rightButton.setVisibility(View.INVISIBLE);
    this.title.setText(R.string.me_setting);
    this.title.setTextColor(this.context.getResources().getColor(R.color.text_gray));
    // The name is appended only when a user is logged in with a non-empty name; otherwise the
    // button keeps its layout text.
    App_userModel localApp_userModel = QiPeiApplication.getCurrentUser(this.context);
    if ((localApp_userModel != null) && (!TextUtils.isEmpty(localApp_userModel.user_name))) {
      this.logoutButton.setText(getString(R.string.button_logout) + "(" + localApp_userModel.user_name + ")");
    }
    this.chatOptions = EMChatManager.getInstance().getChatOptions();
    // Icon state comes from the chat manager's notice settings, not from the app preferences that
    // handleClick also writes.
    NoticeSettings localNoticeSettings = ChatManager.getInstance().getNoticeSettings();
    // Each setting shows exactly one of its on/off icons, the other invisible. handleClick
    // later reads the on icon's visibility as the current state.
    if (localNoticeSettings.isNotify())
    {
      this.notificationOnIcon.setVisibility(View.VISIBLE);
      this.notificationOffIcon.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.notificationOnIcon.setVisibility(View.INVISIBLE);
      this.notificationOffIcon.setVisibility(View.VISIBLE);
    }
    if (localNoticeSettings.isSound())
    {
      this.soundOnIcon.setVisibility(View.VISIBLE);
      this.soundOffIcon.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.soundOnIcon.setVisibility(View.INVISIBLE);
      this.soundOffIcon.setVisibility(View.VISIBLE);
    }
    if (localNoticeSettings.isVibrate())
    {
      this.vibrateOnIcon.setVisibility(View.VISIBLE);
      this.vibrateOffIcon.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.vibrateOnIcon.setVisibility(View.INVISIBLE);
      this.vibrateOffIcon.setVisibility(View.VISIBLE);
    }
    if (localNoticeSettings.isSpeaker())
    {
      this.speakerOnIcon.setVisibility(View.VISIBLE);
      this.speakerOffIcon.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.speakerOnIcon.setVisibility(View.INVISIBLE);
      this.speakerOffIcon.setVisibility(View.VISIBLE);
    }
    this.versionText.setText(ActivityStackUtil.getVersionName(this.context));
  }
  
  void goBack()
  {
    onBackPressed();
  }
  
  void handleClick(View paramView)
  {
    // The switch is on the clicked view's id, and ids not listed do nothing.
    switch (paramView.getId())
    {
    case R.id.setting_notification_layout: 
      // The visible on icon stands for the current state, so this branch turns the setting off.
      if (this.notificationOnIcon.getVisibility() == View.VISIBLE)
      {
        this.notificationOnIcon.setVisibility(View.INVISIBLE);
        this.notificationOffIcon.setVisibility(View.VISIBLE);
        // Turning notifications off makes the sound and vibrate rows and both dividers GONE,
        // so they take no space. Turning them on restores all four.
        this.soundLayout.setVisibility(View.GONE);
        this.vibrateLayout.setVisibility(View.GONE);
        this.dividerOne.setVisibility(View.GONE);
        this.dividerTwo.setVisibility(View.GONE);
        // Each change is applied in the same order: the chat options object, which is then set
        // back on EMChatManager, then the chat manager's notice settings, then the stored
        // preference.
        this.chatOptions.setNotificationEnable(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setNotify(false);
        AppPreferences.setNotify(this.context, false);
      }
      else
      {
        this.notificationOnIcon.setVisibility(View.VISIBLE);
        this.notificationOffIcon.setVisibility(View.INVISIBLE);
        // Turning notifications back on shows the sound and vibrate rows with whatever icons they
        // last had.
        this.soundLayout.setVisibility(View.VISIBLE);
        this.vibrateLayout.setVisibility(View.VISIBLE);
        this.dividerOne.setVisibility(View.VISIBLE);
        this.dividerTwo.setVisibility(View.VISIBLE);
        this.chatOptions.setNotificationEnable(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setNotify(true);
        AppPreferences.setNotify(this.context, true);
      }
      break;
    case R.id.setting_sound_layout: 
      // Sound and vibrate follow the same pattern as notification but leave the other rows
      // unchanged.
      if (this.soundOnIcon.getVisibility() == View.VISIBLE)
      {
        this.soundOnIcon.setVisibility(View.INVISIBLE);
        this.soundOffIcon.setVisibility(View.VISIBLE);
        this.chatOptions.setNoticeBySound(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSound(false);
        AppPreferences.setSound(this.context, false);
      }
      else
      {
        this.soundOnIcon.setVisibility(View.VISIBLE);
        this.soundOffIcon.setVisibility(View.INVISIBLE);
        this.chatOptions.setNoticeBySound(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSound(true);
        AppPreferences.setSound(this.context, true);
      }
      break;
    case R.id.setting_vibrate_layout: 
      if (this.vibrateOnIcon.getVisibility() == View.VISIBLE)
      {
        this.vibrateOnIcon.setVisibility(View.INVISIBLE);
        this.vibrateOffIcon.setVisibility(View.VISIBLE);
        this.chatOptions.setNoticedByVibrate(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setVibrate(false);
        AppPreferences.setVibrate(this.context, false);
      }
      else
      {
        this.vibrateOnIcon.setVisibility(View.VISIBLE);
        this.vibrateOffIcon.setVisibility(View.INVISIBLE);
        this.chatOptions.setNoticedByVibrate(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setVibrate(true);
        AppPreferences.setVibrate(this.context, true);
      }
      break;
    case R.id.setting_speaker_layout: 
      if (this.speakerOnIcon.getVisibility() == View.VISIBLE)
      {
        this.speakerOnIcon.setVisibility(View.INVISIBLE);
        this.speakerOffIcon.setVisibility(View.VISIBLE);
        // The speaker choice is held only in the chat options and notice settings; no preference
        // is written for it.
        this.chatOptions.setUseSpeaker(false);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSpeaker(false);
      }
      else
      {
        this.speakerOnIcon.setVisibility(View.VISIBLE);
        this.speakerOffIcon.setVisibility(View.INVISIBLE);
        this.chatOptions.setUseSpeaker(true);
        EMChatManager.getInstance().setChatOptions(this.chatOptions);
        ChatManager.getInstance().getNoticeSettings().setSpeaker(true);
      }
      break;
    case R.id.setting_blacklist_layout: 
      // Opens the blacklist screen directly, with no extras.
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
    // Passes the title under the key "title" for ForgetPwdActivity_.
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
    // Only the chat session is ended here; the server request is sent in requestLogout.
    QiPeiApplication.chatHelper.logout(new SettingActivityLogoutCallback(this));
  }
  
  void requestLogout()
  {
    // Server logout uses a GET with the session key in the auth headers.
    requestWithProgress(new ApiRequest(Request.Method.GET, ApiUrls.logoutUrl, RespBaseModel.class, AuthHeaders.build(AppPreferences.getSessionKey(this.context)), null, new SettingActivityResponseListener(this), createErrorListener()), true, getString(R.string.Are_logged_out));
  }
  
  void handleLogoutResponse(RespBaseModel response)
  {
    // The progress shown by requestLogout is closed before either outcome.
    dismissProgress();
    // A null response is treated as success, the same as a "0001" code.
    if ((response != null) && (!response.respCode.equals("0001")))
    {
      // On a failure code the user stays logged in, and only the server message, if any, is shown.
      if (response.respInfo != null) {
        Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      // On success the stored latest login id is set to -1 and the current user is cleared before
      // finishAll runs and the login screen opens.
      AppPreferences.setLatestLoginId(this.context, -1L);
      QiPeiApplication.clearCurrentUser();
      ActivityStackUtil.finishAll();
      openActivity(LoginActivity_.class);
    }
  }
}
