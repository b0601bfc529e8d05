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
import com.qualevik.chq.qipei.http.respmodel.RespMoneyRecordListModel;
import com.qualevik.chq.qipei.ui.adapter.ContextBaseAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views, creates the adapter and moves callbacks between threads. Start this class so that
 * initView runs.
 */
public final class MyMoneyActivity_
    extends MyMoneyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the background task and the posted runnable reach the superclass implementations
    static void callSuperSendRequest(MyMoneyActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnRecordsLoaded(MyMoneyActivity_ activity, RespMoneyRecordListModel respModel) {
        activity.superOnRecordsLoaded(respModel);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate because requestWindowFeature must precede
        // setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This leads through onViewChanged to initView, which fires the first loadRecords.
        setContentView(R.layout.activity_my_money);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter must exist before setContentView, because initView hands it to the list
        // view.
        adapter = ContextBaseAdapter.newInstance(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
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
        titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lst_all));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.btn_right));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_back));
        if (backButton!= null) {
            backButton.setOnClickListener(new MyMoneyClickListener(this));
        }
        initView();
    }

    @Override
    public void onRecordsLoaded(final RespMoneyRecordListModel respModel) {
        // The reply is posted to the main looper, because onRecordsLoaded updates the list and
        // toasts.
        mainHandler.post(new MyMoneyRecordListRunnable(this, respModel));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Requests are sent on BackgroundExecutor, with an empty id, zero delay and an empty
        // serial.
        BackgroundExecutor.execute(new MyMoneyBackgroundTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnRecordsLoaded(RespMoneyRecordListModel respModel) {
        super.onRecordsLoaded(respModel);
    }

}
