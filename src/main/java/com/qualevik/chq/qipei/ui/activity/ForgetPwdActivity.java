/*
 * Resets a forgotten password in two stages on one screen. The user requests a code for a phone
 * number, and the server's reply stores that code, disables the send button and starts a
 * countdown. The first submit press checks the typed code against the stored one on the device and
 * reveals the password field. The second press sends the new password. The fields phone, password
 * and verifyCode carry state between these calls, and the submit button's label marks the current
 * stage.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.Logger;

public class ForgetPwdActivity extends BaseActivity
{
  private static final String TAG = ForgetPwdActivity.class.getSimpleName();

  ImageButton backButton;

  ImageButton rightButton;

  Context context;

  EditText extraInput;

  EditText passwordInput;

  LinearLayout passwordLayout;

  TextView passwordToggle;

  EditText phoneInput;

  private String phone;
  private String password;

  TextView sendCodeButton;

  TextView submitButton;

  TextView titleView;

  String verifyCode;

  EditText verifyCodeInput;

  private VerifyCodeCountDownTimer countDownTimer;
  /**
   * Gives a 60-second countdown with one tick per second, 60 ticks in all.
   */
  private final int countdownMillis = 60000;
  private final int countdownIntervalMillis = 1000;

  void afterInject()
  {
    Logger.i(TAG, "@AfterInject");
    this.context = this;
  }

  void afterViews()
  {
    Logger.i(TAG, "AfterViews");
    String title = getIntent().getStringExtra("title");

    this.backButton.setImageResource(R.mipmap.title_back);
    this.rightButton.setVisibility(View.INVISIBLE);
    // A missing or empty "title" extra falls back to the default title string.
    if (TextUtils.isEmpty(title))
      this.titleView.setText(R.string.title_activity_forget_pwd);
    else {
      this.titleView.setText(title);
    }
    this.titleView.setTextColor(this.context.getResources().getColor(R.color.text_gray));

    this.phoneInput.addTextChangedListener(new ForgetPwdTextWatcher(this));
    // The password field stays hidden until the code check in onSubmitClicked succeeds.
    this.passwordLayout.setVisibility(View.GONE);
  }

  void goBack() {
    onBackPressed();
  }

  void togglePasswordVisibility()
  {
    // The toggle keeps its state only in its label: if it reads the regist_display text, the
    // password is shown and the label flips to regist_hide, and otherwise it is masked again.
    if (this.passwordToggle.getText().toString().equals(this.context.getString(R.string.regist_display)))
    {
      this.passwordToggle.setText(R.string.regist_hide);
      this.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
    else {
      this.passwordToggle.setText(R.string.regist_display);
      this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
  }

  void onSendCodeClicked()
  {
    // Kept in a field so that a later submit and resetPassword can use the same number.
    this.phone = this.phoneInput.getText().toString();
    if (!CredentialUtils.isMobileNumber(this.phone))
      Toast.makeText(this.context, R.string.input_success_user, Toast.LENGTH_SHORT).show();
    else
      requestVerifyCode(this.phone);
  }

  // First press checks the verification code and reveals the password field, second press submits the new password
  void onSubmitClicked()
  {
    this.phone = this.phoneInput.getText().toString();
    String verifyCode = this.verifyCodeInput.getText().toString();
    // The number is read again on every press, and it passes if isMobileNumber accepts it or it
    // equals one of the two literal strings.
    if ((!CredentialUtils.isMobileNumber(this.phone)) && (!this.phone.equals("055500000001")) && (!this.phone.equals("5550000002")))
    {
      Toast.makeText(this.context, R.string.input_success_user, Toast.LENGTH_SHORT).show();
    }
    else if (this.submitButton.getText().equals(getString(R.string.next))) {
      if (TextUtils.isEmpty(verifyCode))
        Toast.makeText(this.context, R.string.regist_verifycode_null, Toast.LENGTH_SHORT).show();
      else if (!verifyCode.equals(this.verifyCode))
        Toast.makeText(this.context, R.string.regist_verifycode_error, Toast.LENGTH_SHORT).show();
      else {
        this.passwordLayout.setVisibility(View.VISIBLE);
        this.submitButton.setText(R.string.reset_pwd);
      }
    } else {
      this.password = this.passwordInput.getText().toString();
      // The new password is sent only if isAlphanumeric accepts it; otherwise a toast is shown and
      // nothing else happens.
      if (!CredentialUtils.isAlphanumeric(this.password))
        Toast.makeText(this.context, R.string.passwd_not_null, Toast.LENGTH_SHORT).show();
      else
        resetPassword();
    }
  }

  void requestVerifyCode(String mobile)
  {
    String url = ApiUrls.VERIFY_CODE_URL + "?phoneNum=" + mobile;
    ApiRequest request = new ApiRequest(Request.Method.GET, url, RespVerifyCodeModel.class, AuthHeaders.build(null), null, new ForgetPwdVerifyCodeListener(this), createErrorListener());
    requestWithProgress(request, true, getString(R.string.getting_data));
  }

  void onVerifyCodeResponse(RespVerifyCodeModel response)
  {
    dismissProgress();
    // Only the respCode "0001" branch stores the code and starts the countdown; any other code
    // just shows respInfo when present.
    if (response.respCode.equals("0001")) {
      Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
      this.verifyCode = response.verifyCode;
      this.sendCodeButton.setEnabled(false);
      if (this.countDownTimer == null) {
        // The timer is created once and reused, so repeated successful requests restart the same
        // countdown.
        this.countDownTimer = new VerifyCodeCountDownTimer(this, countdownMillis, countdownIntervalMillis);
      }
      this.countDownTimer.start();
      // Set after start so that the running flag is true once the countdown has begun.
      this.countDownTimer.running = true;
    } else if ((response != null) && (response.respInfo != null)) {
      Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
    }
  }

  void resetPassword() {
    try {
      // The password is passed through CredentialUtils.md5 before it goes into the pwd parameter.
      // Any exception while building the URL or request is printed, and then no request is sent.
      String url = ApiUrls.RESET_PASSWORD + "?pwd_notice=123456&phone=" + this.phone + "&pwd=" + CredentialUtils.md5(this.password);

      ApiRequest request = new ApiRequest(Request.Method.GET, url, RespBaseModel.class, AuthHeaders.build(null), null, new ForgetPwdBaseResponseListener(this), createErrorListener());
      requestWithProgress(request, true, getString(R.string.getting_data));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void onResetResponse(RespBaseModel response) {
    dismissProgress();
    if (response.respCode.equals("0001")) {
      Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
      // A successful reset closes the screen, and on any other respCode the screen stays open.
      finish();
    } else if ((response != null) && (response.respInfo != null)) {
      Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
    }
  }
}
