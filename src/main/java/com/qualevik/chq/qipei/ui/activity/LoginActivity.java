/*
 * Signs the user in: it checks the typed name and password, posts the hashed password to the login
 * API, then logs into the EaseMob chat service with the same credentials. After that it stores the
 * user and decides where to go next. context and the views must be set before initViews or
 * attemptLogin runs. login() fills the userName and password fields, which onLoginResponse and
 * onLoginSuccess read later. On success, navigateAfterLogin finishes at once when today's date is
 * already stored as the sign date. Otherwise it fetches user info; a successful reply shows
 * successImage, records today as the sign date and sends a delayed message to handler.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.utils.ChatUserCache;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.reqmodel.ReqLoginModel;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.Logger;

import java.util.Date;

public class LoginActivity extends BaseActivity {

	void initContext() {
		Logger.i(TAG, "@AfterInject");
		// initViews, attemptLogin and the response handlers all read context, so this must run
		// before any of them.
		context = this;
	}

	void initViews() {
		Logger.i(TAG, "AfterViews");
		boolean remember = AppPreferences.isRememberPassword(context);
		rememberCheckBox.setChecked(remember);

		App_userModel user = QiPeiApplication.getCurrentUser(context);
		if (null != user) {
			userNameEdit.setText(user.user_name);

			// A stored password goes back into the field only when remember is on; otherwise the
			// field is cleared even if the stored user holds one.
			if (remember) {
				passwordEdit.setText(user.password);
			} else {
				passwordEdit.setText("");
			}
		}
	}

	void openForgetPassword() {
		Bundle bundle = new Bundle();
		bundle.putString("title", getString(R.string.login_forget_passwd));
		openActivityWithExtras(ForgetPwdActivity_.class, bundle);
	}

	void attemptLogin() {
		String username = userNameEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		// Both fields must be non-empty; an empty one only shows a toast and nothing is sent.
		if (!TextUtils.isEmpty(username)
				&& !TextUtils.isEmpty(password)) {

			if (CredentialUtils.isMobileNumber(username)
					|| username.equals("055501234567")
					|| username.equals("4000000000")
					|| username.equals("055507654321")
					) {
				// The remember choice is saved only for accepted input, before the request goes
				// out, so initViews sees it on the next visit even if login fails.
				AppPreferences.setRememberPassword(context,
						rememberCheckBox.isChecked());
				login(username, password);
			} else {
				Toast.makeText(context, R.string.input_success_user,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, R.string.login_user_or_passwd_not_null,
					Toast.LENGTH_SHORT).show();
		}
	}

	void openRegister() {
		openActivity(RegistActivity_.class);
	}

	EditText userNameEdit;
	EditText passwordEdit;
	CheckBox rememberCheckBox;
	ImageView successImage;

	Context context;

	void login(String username, String password) {
		this.userName = username;
		// Only the MD5 the server and the chat service take is kept; a remembered password is stored as that MD5
		// and comes back in the field as it, so it is not hashed again.
		App_userModel user = QiPeiApplication.getCurrentUser(context);
		this.password = null != user && password.equals(user.password) ? password : CredentialUtils.md5(password);
		
		Gson gson = new Gson();
		ReqLoginModel reqModel = new ReqLoginModel();
		reqModel.password = this.password;
		reqModel.userName = username;
		String json = gson.toJson(reqModel);

		// There is no session key yet, so the headers are built from null; the response goes to
		// LoginResponseListener and errors to createErrorListener.
		ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrls.LOGIN_URL,
				RespLoginModel.class, AuthHeaders.build(null), json,
				new LoginResponseListener(this), createErrorListener());
		requestWithProgress(request, true, getString(R.string.is_login_now_wait));
	}

	protected void onLoginResponse(RespLoginModel respModel) {
		// Any respCode other than "0001" ends the attempt here: progress is dismissed and the
		// server's respInfo is shown, if there is one.
		if (!respModel.respCode.equals("0001")) {
			dismissProgress();
			if (respModel != null && respModel.respInfo != null) {
				Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			AppPreferences.setSessionKey(context, respModel.sessionKey);
			// With remember on, the hashed password is put into respModel.data, which
			// onLoginSuccess saves as the user record and initViews later puts back into the
			// field; with remember off, data.password stays as received.
			if (rememberCheckBox.isChecked()) {
				respModel.data.password = password;
			}

			// Progress is not dismissed on this branch; onLoginSuccess and onLoginFailure both
			// dismiss it.
			EMChatManager.getInstance().login(userName, 
					password,
					new LoginChatCallback(this, respModel));
		}
	}
	
	/**
	 * The what code of the message sent to handler after a successful user-info response.
	 */
	static final int loginDelayWhat = 0x6bf;
	/**
	 * Both are set by login(); password holds the hashed form, used for the API request and for
	 * the chat login.
	 */
	String userName, password;
	Handler handler = new LoginHandler(this);

	void onLoginSuccess(RespLoginModel respModel) {
		Logger.d(TAG,
				"-----------调用sdk登陆方法登陆聊天服务器"
						+ "-----onSuccess---------------");
		QiPeiApplication.chatHelper.setUserName(userName);
		QiPeiApplication.chatHelper.setPassword(password);

		initChat();

		// A failed nick update is only logged, and login carries on.
		boolean updatenick = EMChatManager.getInstance()
				.updateCurrentUserNick(respModel.data.nickname.trim());
		if (!updatenick) {
			Logger.error("LoginActivity", "update current user nick fail");
		}

		dismissProgress();
		AppPreferences.setLatestLoginId(context,
				respModel.data.id);
		// respModel.data is saved, then the cached current user is cleared before
		// navigateAfterLogin calls getCurrentUser again.
		AppPreferences.getDbHelper(context).save(respModel.data);
		QiPeiApplication.clearCurrentUser();
		navigateAfterLogin();
	}

	void navigateAfterLogin() {
		App_userModel model = QiPeiApplication.getCurrentUser(context);
		// With no current user nothing happens: the activity stays open and no request is sent.
		if (null == model) {
			return;
		}

		String date = CredentialUtils.dayFormat.format(new Date());
		String signDate = AppPreferences.getSignDate(context);

		// When the stored sign date equals today's, the user-info call is skipped; MainActivity is
		// opened only when ActivityStackUtil.size() is at most one, and then this activity
		// finishes.
		if (null != signDate && signDate.equalsIgnoreCase(date)) {
			if (ActivityStackUtil.size() <= 1) {
				openActivity(MainActivity_.class);
			}

			finish();
		} else {
			// User info is fetched with the new session key, and its result goes to
			// onUserInfoResponse.
			String url = ApiUrls.USER_INFO_URL + "?user_id=" + model.id;
			ApiRequest request = new ApiRequest(Request.Method.GET, url,
					RespBaseModel.class, AuthHeaders.build(AppPreferences
							.getSessionKey(context)), null,
					new LoginBaseResponseListener(this), createErrorListener());
			requestWithProgress(request, false, null);
		}
	}

	void onUserInfoResponse(RespBaseModel respModel) {
		dismissProgress();
		if (!respModel.respCode.equals("0001")) {
			if (respModel.respInfo != null) {
				Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT)
						.show();
			}

			// A failed user-info call still leaves the screen, just as the same-day path does.
			if (ActivityStackUtil.size() <= 1) {
				openActivity(MainActivity_.class);
			}

			finish();
		} else {
			successImage.setVisibility(View.VISIBLE);
			// 3 * 1000 is 3000 ms before loginDelayWhat reaches handler; this branch does not
			// finish the activity itself.
			handler.sendEmptyMessageDelayed(loginDelayWhat, 3 * 1000);
			// Storing today's date makes the next login on the same day take the skip branch in
			// navigateAfterLogin.
			AppPreferences.setSignDate(context, CredentialUtils.dayFormat.format(new Date()));
		}
	}
	
	void initChat() {
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();

		// An EaseMobException from ChatUserCache.init is printed and swallowed, so login
		// continues.
		try {
			ChatUserCache.init(context);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses the progress that onLoginResponse left up and shows message.
	 */
	void onLoginFailure(String message, RespLoginModel respModel) {
		dismissProgress();
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	final static String TAG = LoginActivity.class.getSimpleName();

}
