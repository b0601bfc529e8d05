/*
 * Wires up BaseFragmentActivity. Around onCreate it installs its own view-change notifier, and
 * each setContentView overload notifies it afterwards. On very old platforms it maps the back key
 * to onBackPressed. sendRequest goes to a background executor as a BaseFragmentActivityTask, which
 * reaches the inherited implementation through callSuperSendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

public final class BaseFragmentActivity_
    extends BaseFragmentActivity
    implements org.androidannotations.api.view.HasViews
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    // lets the background task reach the superclass implementation
    static void callSuperSendRequest(BaseFragmentActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        // The extras hook is empty and runs before super.onCreate.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is not dispatched by platforms before ECLAIR, so the first, non-repeated
        // back press calls it here. The key event is still passed on to super afterwards.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void sendRequest(Request<?> request) {
        // Requests are queued from the executor instead of directly on the caller's thread.
        org.androidannotations.api.BackgroundExecutor.execute(new BaseFragmentActivityTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

}
