/*
 * Subclass of the company picture screen that binds the title bar, grid and cancel button once
 * content is set, attaches their click listeners and then calls initAfterViews. During onCreate it
 * briefly installs its own view-change notifier so that setting the layout calls back into
 * onViewChanged. It also moves uploadPic and sendRequest onto BackgroundExecutor and posts
 * onUploadResult to the main looper. The static callSuper helpers and private super wrappers give
 * those tasks a path into the base implementations.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.CompanyPicAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyPicActivity_
    extends CompanyPicActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fires onViewChanged each time content is set; it is the current notifier only while init_
     * and super.onCreate run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the background and UI tasks reach the superclass implementations
    static void callSuperUploadPic(CompanyPicActivity_ activity, Bitmap bm, int degree) {
        activity.superUploadPic(bm, degree);
    }

    static void callSuperSendRequest(CompanyPicActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnUploadResult(CompanyPicActivity_ activity, String result) {
        activity.superOnUploadResult(result);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registerOnViewChangedListener in init_
        // attaches this activity to onViewChangedNotifier_; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and before any content is set, which
        // requestWindowFeature needs, and it builds the adapter before initAfterViews hands it to
        // the grid.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which fills the view fields and runs
        // initAfterViews.
        setContentView(R.layout.activity_company_pic);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = CompanyPicAdapterImpl.create(this);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initAfterInject();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not route the back key to onBackPressed, so the
        // first non-repeated back press calls it here.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        titleView = ((TextView) provider.findViewById(R.id.titlebar_title));
        gridView = ((GridView) provider.findViewById(R.id.gridview));
        addButton = ((ImageButton) provider.findViewById(R.id.titlebar_right_button));
        backButton = ((ImageButton) provider.findViewById(R.id.titlebar_back_button));
        // Listeners are attached only to views that were actually found in the layout.
        View view = provider.findViewById(R.id.cancel_select_button);
        if (view!= null) {
            view.setOnClickListener(new CompanyPicCancelClickListener(this));
        }
        if (addButton!= null) {
            addButton.setOnClickListener(new CompanyPicPickClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new CompanyPicCloseClickListener(this));
        }
        if (gridView!= null) {
            gridView.setOnItemClickListener(new CompanyPicItemClickListener(this));
            gridView.setOnItemLongClickListener(new CompanyPicLongClickListener(this));
        }
        // Called last, so the view fields and listeners above are already in place.
        initAfterViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 goes to the camera handler and 110 to the gallery handler; other codes
        // are ignored after the base class has seen them.
        switch (requestCode) {
            case 100:
                onCameraResult(resultCode, data);
                break;
            case 110:
                onGalleryResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResult(final String result) {
        // The result is wrapped in a runnable on the main-thread handler, so a callback on any
        // thread can report it.
        handler_.post(new CompanyPicUiRunnable(this, result));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        BackgroundExecutor.execute(new CompanyPicRequestTask(this, "", 0, "", request));
    }

    @Override
    public void uploadPic(final Bitmap bm, final int degree) {
        // The bitmap and rotation are queued on BackgroundExecutor instead of being compressed and
        // sent on the calling thread.
        BackgroundExecutor.execute(new CompanyPicBitmapTask(this, "", 0, "", bm, degree));
    }

    private void superUploadPic(Bitmap bm, int degree) {
        super.uploadPic(bm, degree);
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnUploadResult(String result) {
        super.onUploadResult(result);
    }

}
