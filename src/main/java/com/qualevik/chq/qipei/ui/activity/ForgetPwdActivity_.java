/*
 * Builds the forgotten-password screen's runtime wiring and thread handling. During onCreate it
 * registers for view changes and runs afterInject, then sets the layout. That triggers
 * onViewChanged, which binds every view field by id, attaches click listeners and runs afterViews.
 * Server responses are posted to the main thread before the parent's handlers run, and outgoing
 * requests go to a background executor.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetPwdActivity_ extends ForgetPwdActivity implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
   * them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    // Install this activity's notifier while initializing, then restore the previous one
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    init(paramBundle);
    super.onCreate(paramBundle);
    // Registration in init happens while this activity's notifier is installed, so restoring the
    // earlier one here does not lose the listener.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Comes after requestWindowFeature in init, as the platform requires, and triggers
    // onViewChanged through the overrides below.
    setContentView(R.layout.activity_forget_pwd);
  }

  private void init(Bundle paramBundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    afterInject();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams) {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Any id missing from the layout leaves its field null.
    this.sendCodeButton = ((TextView)paramHasViews.findViewById(R.id.send_code_button));
    this.passwordLayout = ((LinearLayout)paramHasViews.findViewById(R.id.password_layout));
    this.phoneInput = ((EditText)paramHasViews.findViewById(R.id.edit_phone));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_back_button));
    this.extraInput = ((EditText)paramHasViews.findViewById(R.id.edit_name));
    this.rightButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_right_button));
    this.passwordToggle = ((TextView)paramHasViews.findViewById(R.id.password_toggle));
    this.submitButton = ((TextView)paramHasViews.findViewById(R.id.forget_pwd_submit));
    this.passwordInput = ((EditText)paramHasViews.findViewById(R.id.edit_password));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.titlebar_title));
    this.verifyCodeInput = ((EditText)paramHasViews.findViewById(R.id.edit_verify_code));
    // Listeners are attached only to views that were found.
    if (this.submitButton != null)
      this.submitButton.setOnClickListener(new ForgetPwdSubmitClickListener(this));
    if (this.sendCodeButton != null)
      this.sendCodeButton.setOnClickListener(new ForgetPwdSendCodeClickListener(this));
    if (this.passwordToggle != null)
      this.passwordToggle.setOnClickListener(new ForgetPwdPasswordToggleClickListener(this));
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new ForgetPwdBackClickListener(this));
    }
    // Runs after every field is assigned; afterViews uses the back button, right button, title,
    // phone input and password layout without null checks, so those ids must be present in the
    // layout.
    afterViews();
  }

  // Handles the response on the main thread
  @Override
  public void onVerifyCodeResponse(final RespVerifyCodeModel paramRespVerifyCodeModel)
  {
    // The caller returns at once, and the parent's handler runs later on the main thread, where
    // its toasts, view changes and timer start must happen.
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        // Calling the superclass method avoids posting again through this override.
        ForgetPwdActivity_.super.onVerifyCodeResponse(paramRespVerifyCodeModel);
      }
    });
  }

  // Handles the response on the main thread
  @Override
  public void onResetResponse(final RespBaseModel paramRespBaseModel) {
    // Posted for the same reason, so the toast and finish in the parent run on the main thread.
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        ForgetPwdActivity_.super.onResetResponse(paramRespBaseModel);
      }
    });
  }

  // Sends the request from a background thread
  @Override
  public void sendRequest(final Request<?> paramRequest) {
    // The task has zero delay, so the request is queued at once off the calling thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        // Calls the superclass method so the background task does not re-enter this override.
        ForgetPwdActivity_.super.sendRequest(paramRequest);
      }
    });
  }
}
