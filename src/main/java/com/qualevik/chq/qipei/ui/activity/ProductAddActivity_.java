/*
 * Binds ProductAddActivity to its layout and moves its network work off the main thread. During
 * onCreate it creates the picture adapter, removes the title bar and loads the extras; each
 * setContentView then triggers onViewChanged, which looks up the views, attaches click listeners
 * and calls initViews. uploadProduct and sendRequest are run on BackgroundExecutor and
 * onUploadResponse is posted to the main thread, with static run methods and private super methods
 * letting those tasks reach the parent code. Camera results with request code 1 go to
 * onCameraResult.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ContextPickPhotoAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductAddActivity_
        extends com.qualevik.chq.qipei.ui.activity.ProductAddActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as listener so onViewChanged runs after each setContentView.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Posts to the main thread regardless of which thread calls onUploadResponse.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    // Entry points for the background and UI-thread tasks to reach the superclass implementations
    static void runSendRequest(ProductAddActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void runOnUploadResponse(ProductAddActivity_ activity, String responseInfo) {
        activity.superOnUploadResponse(responseInfo);
    }

    static void runUploadProduct(ProductAddActivity_ activity, String name, String description, String price, String stock) {
        activity.superUploadProduct(name, description, price, stock);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initAnnotations registers on whichever notifier is current, so viewInjector is swapped
        // in first and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // This call binds the views and runs initViews, after loadExtras has already set product
        // and companyId.
        setContentView(R.layout.activity_add_product);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter must exist before loadExtras sets its maximum count and before initViews
        // attaches it to the grid.
        picAdapter = ContextPickPhotoAdapter.newInstance(this);
        // A window feature must be requested before any content view is set, hence before
        // super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views absent from the layout come back null; listeners are attached only to views that
        // were found.
        stockInput = ((EditText) hasViews.findViewById(R.id.edit_stock));
        priceInput = ((EditText) hasViews.findViewById(R.id.edit_price));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_right_button));
        rootView = hasViews.findViewById(R.id.product_add_root);
        titleView = ((TextView) hasViews.findViewById(R.id.titlebar_title));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_back_button));
        descriptionInput = ((EditText) hasViews.findViewById(R.id.edit_description));
        nameInput = ((EditText) hasViews.findViewById(R.id.edit_name));
        picGridView = ((GridView) hasViews.findViewById(R.id.product_pic_grid));

        if (rightButton != null) {
            rightButton.setOnClickListener(new ProductAddSubmitClickListener(this));
        }

        if (leftButton != null) {
            leftButton.setOnClickListener(new ProductAddCancelClickListener(this));
        }

        if (picGridView != null) {
            picGridView.setOnItemClickListener(new ProductAddItemClickListener(this));
        }

        // Runs once every field is bound, so initViews can fill the inputs and set up the popup.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onCameraResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResponse(String responseInfo) {
        // Response handling updates views and shows toasts, which must happen on the main thread.
        uiHandler.post(new ProductAddUploadResponseRunnable(this, responseInfo));
    }

    @Override
    public void sendRequest(final Request<?> paramRequest) {
        BackgroundExecutor.execute(new ProductAddRequestTask(this, "", 0, "", paramRequest));
    }

    @Override
    public void uploadProduct(final String name, final String description, final String price, final String stock) {
        // Keeps the network send off the main thread; the parent implementation runs inside the
        // task.
        BackgroundExecutor.execute(new ProductAddUploadTask(this, "", 0, "", name, description, price, stock));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnUploadResponse(String responseInfo) {
        super.onUploadResponse(responseInfo);
    }

    private void superUploadProduct(String name, String description, String price, String stock) {
        super.uploadProduct(name, description, price, stock);
    }
}
