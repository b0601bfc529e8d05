/*
 * Wires MainJingPinProductFragment into the fragment lifecycle. onCreate injects the three
 * adapters and calls initData. onCreateView inflates fragment_main_jingpin2, and onViewCreated
 * fires the notifier, whose onViewChanged binds the views, attaches the grid click listeners and
 * calls initViews. Response callbacks are reposted to the main thread and executeRequest is moved
 * to a background thread; each ends in the superclass version of the method.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.http.respmodel.RespProductListModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.adapter.ProductAdapterImpl;
import com.qualevik.chq.qipei.ui.adapter.SmallAdAdapter_;
import com.qualevik.chq.qipei.ui.widget.MyGridView;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Supplies the layout, injected adapters, view binding and thread handoff for
 * MainJingPinProductFragment.
 */
public final class MainJingPinProductFragment_
    extends MainJingPinProductFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds only this fragment's registration, so notifying it binds this fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView. findViewById relies on it.
     */
    private View rootView;
    /**
     * Bound to the main looper so response handlers touch adapters and Toasts on the UI thread,
     * whatever thread delivers them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the task and runnable classes reach the superclass implementations
    static void callSuperExecuteRequest(MainJingPinProductFragment_ fragment, Request request) {
        fragment.superExecuteRequest(request);
    }

    static void callSuperOnCompanyPicsLoaded(MainJingPinProductFragment_ fragment, RespCompanyPicListModel model) {
        fragment.superOnCompanyPicsLoaded(model);
    }

    static void callSuperOnProductsLoaded(MainJingPinProductFragment_ fragment, RespProductListModel model) {
        fragment.superOnProductsLoaded(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in injectFields_ goes to whichever notifier is current. The swap
        // sends it to this fragment's notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate. The adapters are assigned before initData, whose responses
        // use them.
        injectFields_(savedInstanceState);
        // Called after injectFields_, so the adapters and both requests already exist when
        // BaseFragment's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so views bound outside that
        // window are null.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment's container adds the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_main_jingpin2, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the view so findViewById cannot reach a destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void injectFields_(Bundle savedInstanceState) {
        // Registered while this fragment's notifier is current, so only the notifyViewChanged call
        // in onViewCreated reaches it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each grid gets its own ProductAdapterImpl, so the plain and discount lists never share
        // data.
        discountAdapter = ProductAdapterImpl.create(getActivity());
        adAdapter = SmallAdAdapter_.getInstance_(getActivity());
        productAdapter = ProductAdapterImpl.create(getActivity());
        // Both requests start here, before any view exists. Their handlers touch only adapters,
        // companyPics, the Handler and Toasts, not views.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        gridView = ((MyGridView) hasViews.findViewById(R.id.gv_products));
        adViewPager = ((ViewPager) hasViews.findViewById(R.id.vp_small_ad));
        discountGridView = ((MyGridView) hasViews.findViewById(R.id.gv_discount_products));
        // Click handlers are attached only to grids present in the layout.
        if (discountGridView != null) {
            discountGridView.setOnItemClickListener(new OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The product comes from the grid's adapter through getItemAtPosition. A null
                    // item ends in openProductDetail, which ignores it.
                    MainJingPinProductFragment_.this.onDiscountProductClick(((ProductModel) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        if (gridView != null) {
            gridView.setOnItemClickListener(new OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MainJingPinProductFragment_.this.onProductClick(((ProductModel) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        // Runs after binding so the adapters attach to views that are no longer null.
        initViews();
    }

    @Override
    public void onProductsLoaded(final RespProductListModel response) {
        // Handler.post always queues the work, so the superclass handler runs on a later main-loop
        // pass even when the response is already on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Calling onProductsLoaded here instead of the super version would post again
                // without end.
                MainJingPinProductFragment_.super.onProductsLoaded(response);
            }
        });
    }

    @Override
    public void onCompanyPicsLoaded(final RespCompanyPicListModel response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Same repost as the product response, and it also calls super directly to avoid a
                // loop.
                MainJingPinProductFragment_.super.onCompanyPicsLoaded(response);
            }
        });
    }

    @Override
    public void executeRequest(final Request<?> request) {
        // Network work is moved off the calling thread with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                // Calling the super version keeps the request from being scheduled onto yet
                // another task.
                MainJingPinProductFragment_.super.executeRequest(request);
            }
        });
    }

    private void superExecuteRequest(Request request) {
        super.executeRequest(request);
    }

    private void superOnCompanyPicsLoaded(RespCompanyPicListModel model) {
        super.onCompanyPicsLoaded(model);
    }

    private void superOnProductsLoaded(RespProductListModel model) {
        super.onProductsLoaded(model);
    }

}
