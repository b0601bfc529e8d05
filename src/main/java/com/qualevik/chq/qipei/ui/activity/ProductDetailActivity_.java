/*
 * Extends ProductDetailActivity to bind its views and clicks and to move work between threads.
 * onCreate runs init_ before the platform onCreate: init_ registers for view changes, builds the
 * picture adapter, asks for no title bar and reads the intent extras. setContentView then fires
 * onViewChanged, which looks up every view, attaches click listeners and calls initPager. Network
 * sends go to BackgroundExecutor, and the three response handlers are posted to the main looper.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.http.respmodel.RespCheckBuyLimitModel;
import com.qualevik.chq.qipei.ui.adapter.ProductPicAdapter_;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailActivity_
    extends ProductDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity. Each setContentView variant notifies it, so onViewChanged
     * binds the views again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so response handling runs on the UI thread whichever thread
     * delivered the reply.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the background task and posted runnables reach the superclass implementations
    static void callSuperSendRequest(ProductDetailActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperHandleCallRecordResponse(ProductDetailActivity_ activity, RespCallRecordModel respModel) {
        activity.superHandleCallRecordResponse(respModel);
    }

    static void callSuperHandleBaseResponse(ProductDetailActivity_ activity, RespBaseModel respModel) {
        activity.superHandleBaseResponse(respModel);
    }

    static void callSuperHandleBuyLimitResponse(ProductDetailActivity_ activity, RespCheckBuyLimitModel respModel) {
        activity.superHandleBuyLimitResponse(respModel);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap means that listeners registered during init_ and super.onCreate land on this
        // activity's notifier; the previous notifier is restored afterwards. setContentView comes
        // last, so views are bound only after init_ has read the extras.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_detail_product);
    }

    /**
     * requestWindowFeature must come before any setContentView, which holds because onCreate calls
     * setContentView only afterwards.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        picAdapter = ProductPicAdapter_.getInstance_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadIntentExtras();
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
        priceView = ((TextView) hasViews.findViewById(R.id.priceView));
        editButton = ((ImageButton) hasViews.findViewById(R.id.editButton));
        stockView = ((TextView) hasViews.findViewById(R.id.stockView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        countInput = ((EditText) hasViews.findViewById(R.id.countInput));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.pageIndicator));
        discountPriceView = ((TextView) hasViews.findViewById(R.id.discountPriceView));
        freightInput = ((EditText) hasViews.findViewById(R.id.freightInput));
        countdownView = ((TextView) hasViews.findViewById(R.id.countdownView));
        picPager = ((ViewPager) hasViews.findViewById(R.id.picPager));
        nameView = ((TextView) hasViews.findViewById(R.id.nameView));
        descriptionView = ((TextView) hasViews.findViewById(R.id.descriptionView));
        {
            View view = hasViews.findViewById(R.id.backLayout);
            if (view!= null) {
                view.setOnClickListener(new ProductDetailBuyClickListener(this));
            }
        }
        if (editButton!= null) {
            editButton.setOnClickListener(new ProductDetailEditClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new ProductDetailBackClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.callButton);
            if (view!= null) {
                view.setOnClickListener(new ProductDetailCallClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.cancelButton);
            if (view!= null) {
                view.setOnClickListener(new ProductDetailCompanyClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.confirmButton);
            if (view!= null) {
                view.setOnClickListener(new ProductDetailChatClickListener(this));
            }
        }
        initPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1100 is the code editProduct uses. Results for any other code are ignored.
            case 1100:
                onProductEdited(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleCallRecordResponse(final RespCallRecordModel respModel) {
        // Posting puts the superclass handler on the UI thread in a later loop turn, where toasts
        // and view changes are allowed; the other two handlers below work the same way.
        mainHandler.post(new ProductDetailCallRecordRunnable(this, respModel));
    }

    @Override
    public void handleBaseResponse(final RespBaseModel respModel) {
        mainHandler.post(new ProductDetailBaseRunnable(this, respModel));
    }

    @Override
    public void handleBuyLimitResponse(final RespCheckBuyLimitModel respModel) {
        mainHandler.post(new ProductDetailBuyLimitRunnable(this, respModel));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Runs the send on BackgroundExecutor instead of the caller's thread, wrapped in a
        // ProductDetailRequestTask.
        BackgroundExecutor.execute(new ProductDetailRequestTask(this, "", 0, "", request));
    }

    /**
     * These private wrappers reach the superclass versions. Calling the overridden methods by name
     * would come back to the background and posting versions here.
     */
    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superHandleCallRecordResponse(RespCallRecordModel respModel) {
        super.handleCallRecordResponse(respModel);
    }

    private void superHandleBaseResponse(RespBaseModel respModel) {
        super.handleBaseResponse(respModel);
    }

    private void superHandleBuyLimitResponse(RespCheckBuyLimitModel respModel) {
        super.handleBuyLimitResponse(respModel);
    }

}
