/*
 * Subclass that binds PayResultActivity's views and buttons once its layout is set. onCreate
 * registers it for view notifications and calls readIntent before the base onCreate, so the order
 * is loaded first. Setting the layout then fires onViewChanged, which finds each view, attaches
 * the action and back listeners and calls fillViews. Requests are sent from a background executor.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayResultActivity_ extends PayResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier fired by each setContentView override to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ registers with it and the base
        // onCreate runs, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate, so the no-title feature is requested ahead of any
        // content.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so fillViews only sees bound views.
        setContentView(R.layout.activity_pay_result);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        receiverAddressView = ((TextView) hasViews.findViewById(R.id.receiverAddressView));
        statusView = ((TextView) hasViews.findViewById(R.id.statusView));
        receiverPhoneView = ((TextView) hasViews.findViewById(R.id.receiverPhoneView));
        realAmountView = ((TextView) hasViews.findViewById(R.id.realAmountView));
        freightLayout = hasViews.findViewById(R.id.freightLayout);
        totalAmountView = ((TextView) hasViews.findViewById(R.id.totalAmountView));
        priceView = ((TextView) hasViews.findViewById(R.id.priceView));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.rightButton));
        // The action button is the layout's submitButton view.
        actionButton = ((Button) hasViews.findViewById(R.id.submitButton));
        payerNameView = ((TextView) hasViews.findViewById(R.id.payerNameView));
        // The payee name goes into the view with id companyNameView.
        payeeNameView = ((TextView) hasViews.findViewById(R.id.companyNameView));
        messageView = ((TextView) hasViews.findViewById(R.id.messageView));
        freightView = ((TextView) hasViews.findViewById(R.id.freightView));
        receiverNameView = ((TextView) hasViews.findViewById(R.id.receiverNameView));
        countView = ((TextView) hasViews.findViewById(R.id.countView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        productNameView = ((TextView) hasViews.findViewById(R.id.productNameView));
        redAmountView = ((TextView) hasViews.findViewById(R.id.redAmountView));
        productLayout = hasViews.findViewById(R.id.productLayout);
        // Listeners attach only to buttons the layout contains.
        if (actionButton!= null) {
            actionButton.setOnClickListener(new PayResultActionClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new PayResultBackClickListener(this));
        }
        // Called after every view is bound, since fillViews reads them all.
        fillViews();
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Sends through the base sendRequest on BackgroundExecutor rather than the caller's
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                PayResultActivity_.super.sendRequest(request);
            }
        });
    }

}
