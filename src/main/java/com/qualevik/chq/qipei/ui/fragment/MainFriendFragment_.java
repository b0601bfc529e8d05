/*
 * Binds MainFriendFragment to its layout and threads. init_ in onCreate registers for view
 * notifications, creates the adapter and runs initAfterInject. onViewCreated leads to
 * onViewChanged, which finds the list and runs initAfterViews. Request enqueues and saveUsers run
 * on BackgroundExecutor, and onCompaniesLoaded is posted to the main looper.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainFriendFragment_ extends MainFriendFragment implements
        HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier lets init_ register this instance as its listener.
        // The earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater,
            android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Inflates fragment_main_friend when the superclass chain gives no view, without attaching
        // it to the container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_main_friend,
                    container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Order matters: initAfterInject calls adapter.setCompanies, so the adapter must exist
        // first.
        this.adapter = CompanyAdapterImpl.create(getActivity());
        this.initAfterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        // initAfterViews needs listView, so it runs only after the lookup.
        this.initAfterViews();
    }

    @Override
    public void onCompaniesLoaded(final RespCompanyListModel respCompanyListModel) {
        // The response may arrive off the main thread. The superclass body, which updates the
        // list, dialog, empty view and database, runs later on the main looper.
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MainFriendFragment_.super.onCompaniesLoaded(respCompanyListModel);
            }
        });
    }

    @Override
    public void executeRequest(final Request<?> request) {
        // The enqueue runs later on a background task, so sendRequest returns before the request
        // is added.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainFriendFragment_.super.executeRequest(request);
            }
        });
    }

    @Override
    public void saveUsers(final RespCompanyListModel respCompanyListModel) {
        // Chat users are stored on a background task after the list has already been updated.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainFriendFragment_.super.saveUsers(respCompanyListModel);
            }
        });
    }
}
