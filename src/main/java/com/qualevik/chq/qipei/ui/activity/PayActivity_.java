/*
 * Subclass that binds PayActivity's views and clicks after the layout is set, and moves its
 * callbacks and requests onto the right threads. onCreate registers it for view notifications and
 * runs readIntent before the base onCreate. Setting the layout then triggers onViewChanged, which
 * finds every view, attaches the submit and back listeners and calls fillViews. Company-list
 * results are posted to the main thread, and requests are sent from a background executor.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayActivity_ extends PayActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that each setContentView override fires to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that delivers the company-list result to the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ attaches to it, then
        // restores the previous one once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate so the no-title feature is requested before any content is
        // set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so views are bound before fillViews reads them.
        setContentView(R.layout.activity_pay);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        readIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each view is looked up by id; listeners attach only to buttons the layout actually contains.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        nameEdit = ((EditText) hasViews.findViewById(R.id.nameEdit));
        priceView = ((TextView) hasViews.findViewById(R.id.priceView));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        freightEdit = ((EditText) hasViews.findViewById(R.id.freightEdit));
        redEdit = ((EditText) hasViews.findViewById(R.id.redEdit));
        messageEdit = ((EditText) hasViews.findViewById(R.id.messageEdit));
        freightLayout = hasViews.findViewById(R.id.freightLayout);
        companyNameView = ((TextView) hasViews.findViewById(R.id.companyNameView));
        addressEdit = ((EditText) hasViews.findViewById(R.id.addressEdit));
        productLayout = hasViews.findViewById(R.id.productLayout);
        amountEdit = ((EditText) hasViews.findViewById(R.id.amountEdit));
        productNameView = ((TextView) hasViews.findViewById(R.id.productNameView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.rightButton));
        countView = ((TextView) hasViews.findViewById(R.id.countView));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.phoneEdit));
        if (submitButton!= null) {
            submitButton.setOnClickListener(new PaySubmitClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new PayBackClickListener(this));
        }
        // fillViews runs last, once every field it touches is bound.
        fillViews();
    }

    @Override
    public void onCompanyListLoaded(final RespCompanyListModel dlData) {
        // Posting to the main looper lets the base method touch addressEdit; the runnable cannot
        // run before the current onCreate on that thread returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                PayActivity_.super.onCompanyListLoaded(dlData);
            }
        });
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // The base sendRequest runs on BackgroundExecutor instead of the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                PayActivity_.super.sendRequest(request);
            }
        });
    }

}
