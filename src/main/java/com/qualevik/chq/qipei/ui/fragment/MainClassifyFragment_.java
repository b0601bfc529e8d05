/*
 * Binds MainClassifyFragment to its layout and threads. init_ in onCreate registers the fragment
 * for view notifications, creates the adapter and calls initAfterInject. onViewCreated then
 * triggers onViewChanged, which finds the tabs and list, attaches click handlers and calls
 * initAfterViews. Network enqueues and saveUsers run on BackgroundExecutor. The two load callbacks
 * are posted to the main looper, so their list, dialog and database work runs on the UI thread.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespGetClassifyModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainClassifyFragment_ extends MainClassifyFragment implements
        HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so that response callbacks arriving on any thread are brought back
     * to the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes registerOnViewChangedListener inside init_ attach to this
        // fragment's notifier, which onViewCreated fires later. The previous notifier is restored
        // after super.onCreate.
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
        // The superclass chain returns no view, so the layout is inflated here without attaching
        // it to the container; the fragment framework adds it.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_main_classify,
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
        // The adapter is created before initAfterInject runs; no views are bound yet at this
        // point.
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
        // A view missing from the layout comes back null, so each click handler is attached only
        // when its view was found.
        this.tabCommercial = ((TextView) hasViews.findViewById(R.id.tabCommercial));
        this.listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        this.tabPassengerCar = ((TextView) hasViews
                .findViewById(R.id.tabPassengerCar));
        this.tabAccessories = ((TextView) hasViews
                .findViewById(R.id.tabAccessories));
        if (this.tabCommercial != null) {
            this.tabCommercial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainClassifyFragment_.this.tabCommercial();
                }
            });
        }
        if (this.tabAccessories != null) {
            this.tabAccessories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainClassifyFragment_.this.tabAccessories();
                }
            });
        }
        if (this.tabPassengerCar != null) {
            this.tabPassengerCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainClassifyFragment_.this.tabPassengerCar();
                }
            });
        }
        // Runs after every view and handler is in place, because it uses listView and the tab
        // views.
        this.initAfterViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CLASSIFY_REQUEST_CODE results are forwarded; other codes stop after the superclass
        // call.
        switch (requestCode) {
        case CLASSIFY_REQUEST_CODE:
            this.onClassifyResult(resultCode, data);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClassifyLoaded(final RespGetClassifyModel respCategoryModel) {
        // Callers may be on any thread. The superclass body runs later on the main thread, where
        // it touches the database as well as the dialog.
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MainClassifyFragment_.super.onClassifyLoaded(respCategoryModel);
            }
        });
    }

    @Override
    public void onCompaniesLoaded(final RespCompanyListModel respCompanyListModel) {
        // Posted to the main looper because the superclass body changes the list, the adapter and
        // the refresh spinner.
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MainClassifyFragment_.super.onCompaniesLoaded(respCompanyListModel);
            }
        });
    }

    @Override
    public void executeRequest(final Request<?> request) {
        // The enqueue happens later on a background task, so sendRequest returns before the
        // request is added.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainClassifyFragment_.super.executeRequest(request);
            }
        });
    }

    @Override
    public void saveUsers(final RespCompanyListModel respCompanyListModel) {
        // Storing chat users runs off the main thread; it is reached from onCompaniesLoaded after
        // the list has been updated.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainClassifyFragment_.super.saveUsers(respCompanyListModel);
            }
        });
    }
}
