/*
 * Subclass that binds PicShowActivity's pager, title and buttons once its layout is set. onCreate
 * registers it for view notifications and calls initData before the base onCreate, so the page
 * views exist first. Setting the layout fires onViewChanged, which binds the views, attaches the
 * back and save listeners and calls setupViews. sendRequest runs on a background executor, while
 * superSendRequest reaches the base method directly.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.pickphotoutil.zoom.ViewPagerFixed;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PicShowActivity_ extends PicShowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier fired by each setContentView override to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Lets a background task reach the superclass implementation
    static void callSuperSendRequest(PicShowActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current while init_ registers with it and the base onCreate runs; the
        // previous one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so setupViews sees bound views.
        setContentView(R.layout.activity_pic_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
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
        viewPager = ((ViewPagerFixed) hasViews.findViewById(R.id.viewPager));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.rightButton));
        if (backButton!= null) {
            backButton.setOnClickListener(new PicShowBackClickListener(this));
        }
        if (rightButton!= null) {
            // The right button shows a share icon, but its click goes to the save listener.
            rightButton.setOnClickListener(new PicShowSaveClickListener(this));
        }
        // Runs once the pager and header views are bound.
        setupViews();
    }

    @Override
    public void sendRequest(final Request<?> request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                PicShowActivity_.super.sendRequest(request);
            }
        });
    }

    /**
     * Calls the base sendRequest on the calling thread, unlike the override above.
     */
    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

}
