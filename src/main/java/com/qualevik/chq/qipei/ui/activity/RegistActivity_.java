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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f040043);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        cityTextView = ((TextView) hasViews.findViewById(0x7f0d00d2));
        tipTextView = ((TextView) hasViews.findViewById(0x7f0d00c1));
        clearPhoneButton = ((ImageButton) hasViews.findViewById(0x7f0d00c2));
        agreeCheckBox = ((CheckBox) hasViews.findViewById(0x7f0d0161));
        passwordEditText = ((EditText) hasViews.findViewById(0x7f0d00ee));
        agreementLinkView = ((TextView) hasViews.findViewById(0x7f0d0160));
        togglePasswordView = ((TextView) hasViews.findViewById(0x7f0d00ef));
        phoneEditText = ((EditText) hasViews.findViewById(0x7f0d00ea));
        sendCodeButton = ((TextView) hasViews.findViewById(0x7f0d00ec));
        extraInputField = ((EditText) hasViews.findViewById(0x7f0d015f));
        backButton = ((ImageButton) hasViews.findViewById(0x7f0d00c0));
        confirmPasswordEditText = ((EditText) hasViews.findViewById(0x7f0d00eb));
        companyNameEditText = ((EditText) hasViews.findViewById(0x7f0d0079));
        if (backButton!= null) {
            backButton.setOnClickListener(new RegistActivityClickListener(this));
        }
        {
            View view = hasViews.findViewById(0x7f0d0163);
            if (view!= null) {
                view.setOnClickListener(new RegistActivityClickListenerK(this));
            }
        }
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new RegistActivityClickListenerL(this));
        }
        if (togglePasswordView!= null) {
            togglePasswordView.setOnClickListener(new RegistActivityClickListenerI(this));
        }
        if (agreementLinkView!= null) {
            agreementLinkView.setOnClickListener(new RegistActivityClickListenerH(this));
        }
        if (cityTextView!= null) {
            cityTextView.setOnClickListener(new RegistActivityClickListenerJ(this));
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                onCityPicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVerifyCodeResponse(final RespVerifyCodeModel model) {
        handler_.post(new RegistActivityVerifyCodeRunnable(this, model));
    }

    @Override
    public void onRegisterResponse(final RespRegistModel model) {
        handler_.post(new RegistActivityRegistResultRunnable(this, model));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        BackgroundExecutor.execute(new RegistActivityRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request p0) {
        super.sendRequest(p0);
    }

    private void superOnRegisterResponse(RespRegistModel p0) {
        super.onRegisterResponse(p0);
    }

    private void superOnVerifyCodeResponse(RespVerifyCodeModel p0) {
        super.onVerifyCodeResponse(p0);
    }

}
