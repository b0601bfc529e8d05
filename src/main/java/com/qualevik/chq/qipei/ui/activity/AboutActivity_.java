/*
 * Wires up AboutActivity. During onCreate it routes view-change notifications to its own notifier,
 * hides the window title and calls afterInject. setContentView then notifies that notifier, so
 * onViewChanged looks up the views, attaches the back-button listener and runs setupViews.
 * sendRequest is moved onto a background executor, and callSuperSendRequest gives that task a
 * route back to BaseActivity's sendRequest.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;

public final class AboutActivity_
    extends AboutActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    // lets the background task reach the superclass implementation
    static void callSuperSendRequest(AboutActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is put back after super.onCreate so
        // that only registrations made during this activity's setup reach injector_.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs after the notifier is restored. Its notifyViewChanged call triggers onViewChanged,
        // so setupViews finishes inside onCreate, after BaseActivity.onCreate.
        setContentView(R.layout.activity_about);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature must run before any content is set; here it comes before the
        // setContentView at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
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
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.rightButton));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        // The click listener is attached only when the layout has a backButton view.
        if (backButton != null) {
            backButton.setOnClickListener(new AboutClickListener(this));
        }
        setupViews();
    }

    @Override
    public void sendRequest(Request<?> request) {
        // The request is queued from an executor thread as an AboutRequestTask rather than being
        // added directly on the caller's thread.
        org.androidannotations.api.BackgroundExecutor.execute(new AboutRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

}
