/*
 * Subclass of the company product screen that binds the back button, title, add button, grid and
 * cancel button once the layout is set, attaches their listeners and then calls initAfterViews.
 * During onCreate it briefly installs its own view-change notifier so that setContentView calls
 * back into onViewChanged. uploadPic and sendRequest are moved onto BackgroundExecutor and
 * onUploadResult is posted to the main looper. The static callSuper helpers and private super
 * wrappers let those tasks reach the base implementations.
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
import com.qualevik.chq.qipei.ui.adapter.ContextProductListAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyProductActivity_
    extends CompanyProductActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Calls onViewChanged after each setContentView; it is the current notifier only during init_
     * and super.onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Uses the main looper, so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the background and UI tasks reach the superclass implementations
    static void callSuperUploadPic(CompanyProductActivity_ activity, Bitmap bm, int degree) {
        activity.superUploadPic(bm, degree);
    }

    static void callSuperSendRequest(CompanyProductActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnUploadResult(CompanyProductActivity_ activity, String result) {
        activity.superOnUploadResult(result);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this activity to
        // onViewChangedNotifier_; the earlier notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before any content is set, as requestWindowFeature requires, and it creates the
        // adapter before initAfterViews gives it to the grid.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires notifyViewChanged, which binds the views and runs initAfterViews.
        setContentView(R.layout.activity_company_product);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = ContextProductListAdapter.newInstance(this);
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
        // Below API level 5 the back key is not turned into onBackPressed by the platform, so a
        // first, non-repeated back press calls it here.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        backButton = ((ImageButton) provider.findViewById(R.id.titlebar_back_button));
        titleView = ((TextView) provider.findViewById(R.id.titlebar_title));
        addButton = ((ImageButton) provider.findViewById(R.id.titlebar_right_button));
        gridView = ((GridView) provider.findViewById(R.id.gridview));
        // Each listener is attached only if its view was found in the layout.
        View view = provider.findViewById(R.id.cancel_select_button);
        if (view!= null) {
            view.setOnClickListener(new CompanyProductCancelClickListener(this));
        }
        if (addButton!= null) {
            addButton.setOnClickListener(new CompanyProductAddClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new CompanyProductCloseClickListener(this));
        }
        if (gridView!= null) {
            gridView.setOnItemClickListener(new CompanyProductItemClickListener(this));
            gridView.setOnItemLongClickListener(new CompanyProductLongClickListener(this));
        }
        // Runs after every field and listener above is set.
        initAfterViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 goes to onCameraResult and 110 to onGalleryResult; any other code is
        // left to the base class call above.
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
        // Hands the reply to a runnable on the main-thread handler, so it may be called from any
        // thread.
        handler_.post(new CompanyProductUiRunnable(this, result));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        BackgroundExecutor.execute(new CompanyProductRequestTask(this, "", 0, "", request));
    }

    @Override
    public void uploadPic(final Bitmap bm, final int degree) {
        // Queues the bitmap and rotation on BackgroundExecutor instead of writing and sending on
        // the calling thread.
        BackgroundExecutor.execute(new CompanyProductBitmapTask(this, "", 0, "", bm, degree));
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
