/*
 * Binds LoginActivity's views and sends its work to the right threads. onCreate makes holder the
 * current notifier and runs initContext and the superclass onCreate, then sets activity_login.
 * That fires onViewChanged, which fills the edit fields, checkbox and image, hooks up the login,
 * forgot-password and register clicks, and calls initViews. The four response callbacks are posted
 * to a main-looper handler, while sendRequest and initChat are queued on BackgroundExecutor; the
 * private super* methods lead back to the LoginActivity bodies.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    public LoginActivity_()
    {
        // handler_ is bound to the main looper so posted callbacks run on the UI thread; it is
        // separate from the handler field that LoginActivity uses for its delayed message.
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Entry points for the posted runnables and background tasks to reach the superclass implementations
    static void callSuperInitChat(LoginActivity_ activity)
    {
        activity.superInitChat();
    }

    static void callSuperSendRequest(LoginActivity_ activity, Request request)
    {
        activity.superSendRequest(request);
    }

    static void callSuperOnUserInfoResponse(LoginActivity_ activity, RespBaseModel model)
    {
        activity.superOnUserInfoResponse(model);
    }

    static void callSuperOnLoginSuccess(LoginActivity_ activity, RespLoginModel model)
    {
        activity.superOnLoginSuccess(model);
    }

    static void callSuperOnLoginFailure(LoginActivity_ activity, String message, RespLoginModel model)
    {
        activity.superOnLoginFailure(message, model);
    }

    static void callSuperOnLoginResponse(LoginActivity_ activity, RespLoginModel model)
    {
        activity.superOnLoginResponse(model);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id)
    {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // holder is the current notifier while init_ registers this activity, so the notify from
        // setContentView reaches onViewChanged; the old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(holder);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views exist only after this line; until then every view field is null.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // context is set here, before super.onCreate and before any view is bound, so initViews
        // can read it.
        initContext();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every overload notifies holder, so a new content view rebinds the fields and runs
        // initViews again.
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        userNameEdit = (EditText)hasViews.findViewById(R.id.edit_user_name);
        successImage = (ImageView)hasViews.findViewById(R.id.top_image);
        rememberCheckBox = (CheckBox)hasViews.findViewById(R.id.remember_check);
        passwordEdit = (EditText)hasViews.findViewById(R.id.edit_password);
        View view = hasViews.findViewById(R.id.login_button);
        // A missing id gives null and the listener is skipped, so that control does nothing.
        if (view != null)
        {
            view.setOnClickListener(new LoginSubmitClickListener(this));
        }
        view = hasViews.findViewById(R.id.login_forget_password);
        if (view != null)
        {
            view.setOnClickListener(new LoginForgetPasswordClickListener(this));
        }
        view = hasViews.findViewById(R.id.login_register);
        if (view != null)
        {
            view.setOnClickListener(new LoginRegisterClickListener(this));
        }
        // Runs last, so the remember checkbox and the edit fields are already assigned.
        initViews();
    }

    @Override
    public void onLoginFailure(String message, RespLoginModel resploginmodel)
    {
        // The failure, success, login-response and user-info callbacks are all re-posted to
        // handler_, so LoginActivity touches views and toasts only on the main thread, one queued
        // turn later.
        handler_.post(new LoginFailureRunnable(this, message, resploginmodel));
    }

    @Override
    public void onLoginSuccess(RespLoginModel resploginmodel)
    {
        handler_.post(new LoginSuccessRunnable(this, resploginmodel));
    }

    @Override
    public void onLoginResponse(RespLoginModel resploginmodel)
    {
        handler_.post(new LoginResponseRunnable(this, resploginmodel));
    }

    @Override
    public void onUserInfoResponse(RespBaseModel respbasemodel)
    {
        handler_.post(new LoginBaseRunnable(this, respbasemodel));
    }

    @Override
    public void sendRequest(Request<?> request)
    {
        // sendRequest returns without waiting; the request and this activity go to a task on
        // BackgroundExecutor.
        BackgroundExecutor.execute(new LoginRequestTask(this, "", 0, "", request));
    }

    @Override
    public void initChat()
    {
        // Loading groups and conversations runs on a background thread, so onLoginSuccess goes on
        // to the nick update, saving and navigation without waiting for it.
        BackgroundExecutor.execute(new LoginInitChatTask(this, "", 0, ""));
    }

    private void superInitChat()
    {
        super.initChat();
    }

    private void superSendRequest(Request request)
    {
        super.sendRequest(request);
    }

    private void superOnUserInfoResponse(RespBaseModel model)
    {
        super.onUserInfoResponse(model);
    }

    private void superOnLoginSuccess(RespLoginModel model)
    {
        super.onLoginSuccess(model);
    }

    private void superOnLoginFailure(String message, RespLoginModel model)
    {
        super.onLoginFailure(message, model);
    }

    private void superOnLoginResponse(RespLoginModel model)
    {
        super.onLoginResponse(model);
    }

    /**
     * holder is created with the object, before onCreate needs it.
     */
    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();
    private Handler handler_;

}
