/*
 * Gives MainOriginalFragment its view by inflating fragment_main_original when BaseFragment
 * supplies none, and answers findViewById from that root. No fields are injected and no view
 * listener is registered, so the notification sent from onViewCreated binds nothing here.
 * executeRequest is moved onto BackgroundExecutor, while callSuperExecuteRequest offers a direct
 * path to the parent method.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainOriginalFragment_
    extends MainOriginalFragment
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    // Lets MainOriginalFragmentRequestTask reach the superclass implementation
    static void callSuperExecuteRequest(MainOriginalFragment_ fragment, Request request) {
        // Goes through superExecuteRequest, so the request runs on the caller's thread and skips
        // the background override below.
        fragment.superExecuteRequest(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFields_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_original, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Has no body; onCreate still swaps the notifiers around this call.
     */
    private void injectFields_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void executeRequest(final Request<?> request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                MainOriginalFragment_.super.executeRequest(request);
            }
        });
    }

    private void superExecuteRequest(Request request) {
        // Calls BaseFragment's executeRequest directly, bypassing this class's override.
        super.executeRequest(request);
    }

}
