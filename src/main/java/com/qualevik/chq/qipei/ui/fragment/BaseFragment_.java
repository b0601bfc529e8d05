/*
 * Subclass of BaseFragment that connects to the AndroidAnnotations view-notification API and moves
 * each executeRequest call onto BackgroundExecutor. It keeps the view returned by onCreateView so
 * findViewById can answer through HasViews. Once onViewCreated runs, it notifies the registered
 * view-change listeners.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseFragment_ extends BaseFragment implements
        HasViews {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Lets BaseFragmentRequestTask reach the superclass implementation
    static void callSuperExecuteRequest(BaseFragment_ fragment, Request request) {
        fragment.superExecuteRequest(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for this fragment's own one while init_ runs, so any
        // listener registered there attaches to this instance. The previous notifier is put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, when no root view is
        // held.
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
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call so that lookups made during teardown find no view.
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void executeRequest(final Request<?> request) {
        // The actual enqueue in BaseFragment runs later on a background task, so sendRequest
        // returns before the request is added.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                BaseFragment_.super.executeRequest(request);
            }
        });
    }

    private void superExecuteRequest(Request request) {
        super.executeRequest(request);
    }
}
