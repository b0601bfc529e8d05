/*
 * Subclass of TuiKuanActivity that wires its lifecycle and views on the about layout. onCreate
 * swaps in its own view notifier, registers for view changes, requests no title bar and runs
 * initData before super.onCreate. It then sets the layout. Each setContentView variant notifies
 * the listener, which binds the three title bar views, hooks the back button and runs initViews.
 * sendRequest runs on the background executor through TuiKuanRequestTask.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TuiKuanActivity_ extends TuiKuanActivity implements HasViews, OnViewChangedListener {
    /**
     * Receives this activity's view listener registration during onCreate and fires it after each
     * setContentView.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    // Lets the background task reach the superclass implementation
    static void callSuperSendRequest(TuiKuanActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in prepareActivity attach to this activity's notifier;
        // the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.prepareActivity(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // The about layout is reused; setting it triggers onViewChanged, which runs initViews.
        this.setContentView(R.layout.activity_about);
    }

    private void prepareActivity(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The no-title feature must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies after the views exist, so setting content again rebinds the views
        // and reruns initViews.
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The reused about layout names its title bar views backButton, rightButton and titleView.
        this.backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        this.rightButton = ((ImageButton) hasViews.findViewById(R.id.rightButton));
        this.titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        // Only the back button gets a click listener; TuiKuanClickListener holds this activity.
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new TuiKuanClickListener(this));
        }
        // initViews uses all three views without null checks, so each id must be in the layout.
        this.initViews();
    }

    @Override
    public void sendRequest(Request<?> request) {
        // TuiKuanRequestTask runs with an empty id and serial and zero delay, reaching the
        // superclass sendRequest through callSuperSendRequest.
        BackgroundExecutor.execute(new TuiKuanRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }
}
