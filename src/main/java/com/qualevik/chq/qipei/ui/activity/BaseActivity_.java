/*
 * A BaseActivity subclass with no layout of its own. Around onCreate it temporarily installs its
 * own view-change notifier, and each setContentView overload notifies it afterwards. sendRequest
 * is handed to a background executor as a BaseRequestTask, which reaches the inherited
 * implementation through callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

public final class BaseActivity_
    extends BaseActivity
    implements org.androidannotations.api.view.HasViews
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    // lets the background task reach the superclass implementation
    static void callSuperSendRequest(BaseActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        // No extras are read; the method body is empty.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after super.setContentView so that listeners see the new view
        // hierarchy.
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void sendRequest(Request<?> request) {
        // This replaces the direct RequestManager call with a task run on the background executor.
        org.androidannotations.api.BackgroundExecutor.execute(new BaseRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

}
