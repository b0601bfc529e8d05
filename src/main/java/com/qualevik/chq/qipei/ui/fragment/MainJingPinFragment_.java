/*
 * Extends MainJingPinFragment with the lifecycle wiring it depends on. onCreate creates both
 * adapters and calls initAfterInject, and onViewCreated binds the list, pager and indicator, then
 * calls initAfterViews. Response callbacks are re-posted to the main looper, while request sending
 * and owner saving are moved to BackgroundExecutor. findViewById looks views up in the inflated
 * root, which exists only between onCreateView and onDestroyView.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapterImpl;
import com.qualevik.chq.qipei.ui.adapter.SmallAdAdapter_;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainJingPinFragment_
    extends MainJingPinFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread delivers
     * the response.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only while fields are injected, and the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is created or after it is destroyed.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment's container adds the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_main_jingpin, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectFields_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both adapters must exist before initAfterInject, which calls
        // companyAdapter.setCompanies.
        companyAdapter = CompanyAdapterImpl.create(getActivity());
        smallAdAdapter = SmallAdAdapter_.getInstance_(getActivity());
        initAfterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the views are bound again and initAfterViews runs again each
        // time the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.plv_jingpin));
        adViewPager = ((ViewPager) hasViews.findViewById(R.id.vp_small_ad));
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        initAfterViews();
    }

    @Override
    public void onCompanyListLoaded(final RespCompanyListModel response) {
        // Posting also defers the update to a later message, even when the caller is already on
        // the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MainJingPinFragment_.super.onCompanyListLoaded(response);
            }
        });
    }

    @Override
    public void onCompanyPicsLoaded(final RespCompanyPicListModel response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MainJingPinFragment_.super.onCompanyPicsLoaded(response);
            }
        });
    }

    @Override
    public void executeRequest(final Request<?> request) {
        // The parent's executeRequest runs as a background task instead of on the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainJingPinFragment_.super.executeRequest(request);
            }
        });
    }

    @Override
    public void saveCompanyUsers(final RespCompanyListModel response) {
        // Owner saving runs off the UI thread; the parent method catches its own exceptions.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainJingPinFragment_.super.saveCompanyUsers(response);
            }
        });
    }

}
