/*
 * Subclass that wires up MainPaiHangFragment. During onCreate it creates the company adapter and
 * runs initAfterInject. It inflates fragment_main_pai_hang when the superclass gives no view, then
 * binds listView and runs initAfterViews once the view exists. It reroutes three calls:
 * executeRequest and saveCompanyUsers become BackgroundExecutor tasks, and onCompanyListLoaded is
 * posted to the main looper. Each rerouted call reaches the superclass version through a
 * package-level static helper and a private bridge.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapterImpl;

// 排行
public final class MainPaiHangFragment_ extends MainPaiHangFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root view returned by onCreateView. findViewById searches it, and it is cleared in
     * onDestroyView.
     */
    private View rootView;

    /**
     * This instance's notifier. It is the current one only during onCreate, so registering in
     * initFields ties this fragment to it; onViewCreated later fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();


    /**
     * Handler on the main looper. onCompanyListLoaded posts here, so the superclass handling runs
     * on the UI thread whichever thread delivered the model.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the task and runnable classes reach the superclass implementations
    static void callSuperExecuteRequest(MainPaiHangFragment_ fragment, Request request) {
        fragment.superExecuteRequest(request);
    }

    static void callSuperOnCompanyListLoaded(MainPaiHangFragment_ fragment, RespCompanyListModel model) {
        fragment.superOnCompanyListLoaded(model);
    }

    static void callSuperSaveCompanyUsers(MainPaiHangFragment_ fragment, RespCompanyListModel model) {
        fragment.superSaveCompanyUsers(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before initFields and restored after super.onCreate,
        // so only registrations made during this onCreate attach to this instance.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // initFields runs before super.onCreate, so companyAdapter is already set and
        // initAfterInject has already run when the superclass onCreate executes.
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only this fragment's root view. It returns null before onCreateView and after
        // onDestroyView.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used as is. The layout is inflated only when the
        // superclass returns null, unattached because the caller adds it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_pai_hang, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The reference is dropped before super.onDestroyView, so lookups from then on return
        // null.
        rootView = null;
        super.onDestroyView();
    }

    private void initFields(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        companyAdapter = CompanyAdapterImpl.create(getActivity());
        initAfterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification fires after the view exists, so onViewChanged can find
        // R.id.pullToRefreshListView in it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // listView must be assigned before initAfterViews, which runs on the next line and relies
        // on the bound view.
        listView = (com.handmark.pulltorefresh.library.PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshListView);
        initAfterViews();
    }

    @Override
    public void onCompanyListLoaded(final RespCompanyListModel companyListModel) {
        // The call returns at once. The superclass onCompanyListLoaded runs later, when the main
        // looper reaches the posted runnable.
        handler_.post(new MainPaiHangFragmentCompanyListRunnable(this, companyListModel)
        );
    }

    @Override
    public void executeRequest(Request<?> request) {
        // The task's execute() passes the request on to the superclass executeRequest through
        // callSuperExecuteRequest.
        org.androidannotations.api.BackgroundExecutor.execute(new MainPaiHangFragmentRequestTask(this, "", 0, "", request));
    }

    @Override
    public void saveCompanyUsers(final RespCompanyListModel companyListModel) {
        // Saving is handed to BackgroundExecutor with an empty id, no delay and an empty serial,
        // so it does not run on the calling thread.
        org.androidannotations.api.BackgroundExecutor.execute(new MainPaiHangFragmentCompanyTask(this, "", 0, "", companyListModel));
    }

    /**
     * These private bridges call the superclass directly. Calling the overridden methods instead
     * would go back through the executor or handler without end.
     */
    private void superExecuteRequest(Request request) {
        super.executeRequest(request);
    }

    private void superOnCompanyListLoaded(RespCompanyListModel model) {
        super.onCompanyListLoaded(model);
    }

    private void superSaveCompanyUsers(RespCompanyListModel model) {
        super.saveCompanyUsers(model);
    }

}
