/*
 * Subclass of StartActivity that wires the splash screen's lifecycle, view binding and threading.
 * onCreate swaps in its own view notifier, and prepareActivity registers for view changes, sets
 * full screen with no title and runs initAfterInject, all before super.onCreate. The layout is set
 * last; each setContentView variant notifies the listener, which binds splashImage and calls
 * initAfterViews. handleCompanyPicResponse is posted to the main thread, and sendRequest runs on
 * the background executor. Both reach the superclass code through the static callSuper bridges.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartActivity_ extends StartActivity implements HasViews, OnViewChangedListener {
    /**
     * Receives this activity's view listener registration during onCreate and fires it after each
     * setContentView.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so handleCompanyPicResponse runs on the UI thread whichever thread
     * calls it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the background task reach the superclass implementation
    static void callSuperSendRequest(StartActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // Lets the posted runnable reach the superclass implementation
    static void callSuperHandleCompanyPicResponse(StartActivity_ activity, RespCompanyPicListModel model) {
        activity.superHandleCompanyPicResponse(model);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in prepareActivity attach to this
        // activity's own notifier; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.prepareActivity(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Setting the layout triggers onViewChanged, so splashImage is still null while
        // initAfterInject runs.
        this.setContentView(R.layout.activity_start);
    }

    private void prepareActivity(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The full-screen flag and the no-title feature must be set before any content view, which
        // is why this runs ahead of super.onCreate.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initAfterInject therefore runs before the superclass onCreate, starting location and
        // requests that early.
        this.initAfterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies after the views exist, so setting the content again rebinds
        // splashImage and reruns initAfterViews.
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
        // Null if the layout lacks splash_image; the picture response later displays into this
        // field.
        this.splashImage = ((ImageView) hasViews.findViewById(R.id.splash_image));
        this.initAfterViews();
    }

    @Override
    public void handleCompanyPicResponse(RespCompanyPicListModel respCompanyPicListModel) {
        // The model is handed to StartActivityCompanyPicResponseRunnable, which reaches the
        // superclass handler through callSuperHandleCompanyPicResponse.
        this.mainHandler.post(new StartActivityCompanyPicResponseRunnable(this, respCompanyPicListModel));
    }

    @Override
    public void sendRequest(Request<?> request) {
        // StartRequestTask gets an empty id and serial and zero delay, then calls the superclass
        // sendRequest through callSuperSendRequest.
        BackgroundExecutor.execute(new StartRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superHandleCompanyPicResponse(RespCompanyPicListModel model) {
        super.handleCompanyPicResponse(model);
    }
}
