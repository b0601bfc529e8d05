/*
 * Subclass of RegistActivity that installs the registration layout, binds its views into the
 * inherited fields, attaches click listeners and then runs initViews. Request sending is moved to
 * BackgroundExecutor, and both response handlers are posted to a main-looper Handler. This means
 * the base handlers, which update views, toast and start the countdown, run on the UI thread. The
 * city picker's result returns through onActivityResult with request code 100. The static
 * callSuper helpers and private super* methods let queued work reach the base implementations
 * without re-entering these overrides.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespRegistModel;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistActivity_
    extends RegistActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so both response handlers run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let posted runnables and background tasks reach the superclass implementations
    static void callSuperSendRequest(RegistActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnRegisterResponse(RegistActivity_ activity, RespRegistModel model) {
        activity.superOnRegisterResponse(model);
    }

    static void callSuperOnVerifyCodeResponse(RegistActivity_ activity, RespVerifyCodeModel model) {
        activity.superOnVerifyCodeResponse(model);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only while init_ and super.onCreate run, so this
        // activity registers with onViewChangedNotifier_. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, which ends in initViews and so starts location updates.
        setContentView(R.layout.activity_regist);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before setContentView. initContext runs here so context is ready before
        // initViews uses it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so the views are rebound however the layout is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view absent from the layout leaves its field null and gets no listener. The confirm
        // view is looked up only to attach its listener and is not kept in a field.
        cityTextView = ((TextView) hasViews.findViewById(R.id.city_text));
        titleTextView = ((TextView) hasViews.findViewById(R.id.titlebar_title));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_right_button));
        agreeCheckBox = ((CheckBox) hasViews.findViewById(R.id.regist_agree_check));
        passwordEditText = ((EditText) hasViews.findViewById(R.id.edit_password));
        accountTypeView = ((TextView) hasViews.findViewById(R.id.regist_agreement));
        togglePasswordView = ((TextView) hasViews.findViewById(R.id.password_toggle));
        phoneEditText = ((EditText) hasViews.findViewById(R.id.edit_phone));
        sendCodeButton = ((TextView) hasViews.findViewById(R.id.send_code_button));
        extraInputField = ((EditText) hasViews.findViewById(R.id.regist_extra_input));
        backButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_back_button));
        verifyCodeEditText = ((EditText) hasViews.findViewById(R.id.edit_verify_code));
        companyNameEditText = ((EditText) hasViews.findViewById(R.id.edit_name));
        if (backButton!= null) {
            backButton.setOnClickListener(new RegistActivityBackClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.regist_confirm);
            if (view!= null) {
                view.setOnClickListener(new RegistActivityConfirmClickListener(this));
            }
        }
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new RegistActivitySendCodeClickListener(this));
        }
        if (togglePasswordView!= null) {
            togglePasswordView.setOnClickListener(new RegistActivityPasswordToggleClickListener(this));
        }
        if (accountTypeView!= null) {
            accountTypeView.setOnClickListener(new RegistActivityAccountTypeClickListener(this));
        }
        if (cityTextView!= null) {
            cityTextView.setOnClickListener(new RegistActivityCityClickListener(this));
        }
        // Goes last because initViews dereferences backButton, rightButton, titleTextView and
        // phoneEditText without null checks.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 matches openCityPicker; other codes are ignored here.
            case 100:
                onCityPicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVerifyCodeResponse(final RespVerifyCodeModel model) {
        // Posting keeps the button, toast and countdown updates on the UI thread whichever thread
        // delivered the response.
        handler_.post(new RegistActivityVerifyCodeRunnable(this, model));
    }

    @Override
    public void onRegisterResponse(final RespRegistModel model) {
        // Database saves, finishAll and opening login all happen on the UI thread through this
        // post.
        handler_.post(new RegistActivityRegistResultRunnable(this, model));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Dispatch of every request from this screen runs on BackgroundExecutor.
        BackgroundExecutor.execute(new RegistActivityRequestTask(this, "", 0, "", request));
    }

    /**
     * Targets of the static helpers. Calling the plain method names instead would dispatch back
     * into the overrides and post or queue the work again.
     */
    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnRegisterResponse(RespRegistModel model) {
        super.onRegisterResponse(model);
    }

    private void superOnVerifyCodeResponse(RespVerifyCodeModel model) {
        super.onVerifyCodeResponse(model);
    }

}
