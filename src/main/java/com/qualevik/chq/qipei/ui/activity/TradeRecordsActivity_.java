package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespTradeRecordListModel;
import com.qualevik.chq.qipei.ui.adapter.ContextBaseViewAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the title bar and list, builds the adapter, runs requests on a background
 * thread and posts responses to the main thread.
 */
public final class TradeRecordsActivity_ extends TradeRecordsActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the background task reach the superclass implementation
    static void callSuperSendRequest(TradeRecordsActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // Lets the posted runnable reach the superclass implementation
    static void callSuperHandleTradeRecords(TradeRecordsActivity_ activity, RespTradeRecordListModel model) {
        activity.superHandleTradeRecords(model);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the listener registered in prepareActivity attach to this
        // activity. It is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.prepareActivity(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_records_trade);
    }

    private void prepareActivity(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter must exist before initData, which passes the cached orders to it.
        this.adapter = ContextBaseViewAdapter.newInstance(this);
        // FEATURE_NO_TITLE must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        this.listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        this.titleView = ((TextView) hasViews.findViewById(R.id.title_name_label));
        this.rightButton = ((ImageButton) hasViews.findViewById(R.id.right_action_button));
        this.backButton = ((ImageButton) hasViews.findViewById(R.id.left_action_button));
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new TradeRecordsClickListener(this));
        }
        // initViews needs all four views bound before it runs.
        this.initViews();
    }

    @Override
    public void handleTradeRecords(RespTradeRecordListModel respTradeRecordListModel) {
        // The superclass handler runs on the main looper, since it updates the list and adapter.
        this.mainHandler.post(new TradeRecordsListRunnable(this, respTradeRecordListModel));
    }

    @Override
    public void sendRequest(Request<?> request) {
        // The superclass sendRequest runs on a background thread.
        BackgroundExecutor.execute(new TradeRecordsRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superHandleTradeRecords(RespTradeRecordListModel model) {
        super.handleTradeRecords(model);
    }
}
