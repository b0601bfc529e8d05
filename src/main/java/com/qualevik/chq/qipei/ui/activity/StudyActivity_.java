/*
 * Subclass of StudyActivity that wires its lifecycle and views. During onCreate it swaps in its
 * own view notifier, registers for view changes, requests no title bar and runs initGuideImages,
 * all before super.onCreate. It then sets the guide layout. Each setContentView variant notifies
 * the listener, which binds guideImage, attaches the click listener and shows the first page.
 * sendRequest runs on the background executor through StudyRequestTask.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudyActivity_ extends StudyActivity implements HasViews, OnViewChangedListener {
    /**
     * Receives this activity's view listener registration during onCreate and fires it after each
     * setContentView.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    // Lets the background task reach the superclass implementation
    static void callSuperSendRequest(StudyActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in prepareActivity attach to this activity's notifier;
        // the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.prepareActivity(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_study);
    }

    private void prepareActivity(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The no-title feature must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the layout is set, so guideImages is already chosen when onViewChanged shows
        // the first page.
        this.initGuideImages();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies after the views exist, so setting content again rebinds guideImage
        // and shows the page at the current guideIndex.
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
        this.guideImage = ((ImageView) hasViews.findViewById(R.id.guide_image));
        // The click listener is attached only when the layout has guide_image; StudyClickListener
        // holds this activity.
        if (this.guideImage != null) {
            this.guideImage.setOnClickListener(new StudyClickListener(this));
        }
        // Must follow the binding above, because showGuideImage writes into guideImage.
        this.showGuideImage();
    }

    @Override
    public void sendRequest(Request<?> request) {
        // StudyRequestTask runs with an empty id and serial and zero delay, reaching the
        // superclass sendRequest through callSuperSendRequest.
        BackgroundExecutor.execute(new StudyRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }
}
