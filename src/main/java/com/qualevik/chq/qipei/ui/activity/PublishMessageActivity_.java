/*
 * Subclass of PublishMessageActivity that binds the layout's views into the inherited fields,
 * attaches their listeners and moves work onto the right threads. onCreate prepares the adapter
 * and window first; then setContentView triggers onViewChanged, which binds the views and finally
 * builds the popup. uploadMessage and sendRequest are pushed to BackgroundExecutor, while
 * onUploadResponse is posted to a main-looper Handler, so the base handler always touches views on
 * the UI thread. The static callSuper helpers and private super* methods are how queued work
 * reaches the inherited code without re-entering these overrides.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ContextPickPhotoAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishMessageActivity_
    extends PublishMessageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted response handling runs on the UI thread whichever thread
     * calls onUploadResponse.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let posted runnables and background tasks reach the superclass implementations
    static void callSuperSendRequest(PublishMessageActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnUploadResponse(PublishMessageActivity_ activity, String response) {
        activity.superOnUploadResponse(response);
    }

    static void callSuperUploadMessage(PublishMessageActivity_ activity, String content) {
        activity.superUploadMessage(content);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this activity to onViewChangedNotifier_. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged and so binds the
        // views and builds the popup.
        setContentView(R.layout.activity_publish_message);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter must exist before initContext sets its maximum count and before
        // initPopupWindow hands it to the grid.
        super.photoAdapter = ContextPickPhotoAdapter.newInstance(this);
        // requestWindowFeature has to precede any setContentView call, which is why it runs here,
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the views are rebound whichever form is used.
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
        // A view absent from the layout comes back null; the null checks below then skip its
        // listener.
        closeButton = ((TextView) hasViews.findViewById(R.id.publish_add_photo));
        contentEditText = ((EditText) hasViews.findViewById(R.id.publish_content));
        anchorView = hasViews.findViewById(R.id.publish_anchor);
        submitButton = ((TextView) hasViews.findViewById(R.id.publish_submit));
        photoGridView = ((GridView) hasViews.findViewById(R.id.publish_photo_grid));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new PublishMessageSubmitClickListener(this));
        }
        if (closeButton!= null) {
            closeButton.setOnClickListener(new PublishMessageCloseClickListener(this));
        }
        if (photoGridView!= null) {
            photoGridView.setOnItemClickListener(new PublishMessageItemClickListener(this));
        }
        // Runs last because it uses photoGridView and photoAdapter, which must already be set.
        initPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 matches openCamera; other codes are ignored here after the base class has
            // seen them.
            case 1:
                onCameraResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResponse(final String response) {
        // Handled on the main thread, because the base method dismisses a dialog and may toast or
        // finish.
        handler_.post(new PublishMessageStringRunnable(this, response));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Request dispatch runs on BackgroundExecutor rather than the calling thread.
        BackgroundExecutor.execute(new PublishMessageRequestTask(this, "", 0, "", request));
    }

    @Override
    public void uploadMessage(final String content) {
        // Building and sending the upload runs on BackgroundExecutor, so the base uploadMessage,
        // including its no-user call to onUploadResponse, starts off the UI thread.
        BackgroundExecutor.execute(new PublishMessageTextTask(this, "", 0, "", content));
    }

    /**
     * These private methods are what the static helpers forward to. Calling the plain method names
     * instead would dispatch back into the overrides and queue the work again.
     */
    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnUploadResponse(String response) {
        super.onUploadResponse(response);
    }

    private void superUploadMessage(String content) {
        super.uploadMessage(content);
    }

}
