/*
 * Binds MainActivity's title, unread counter, ViewPager and TabPageIndicator, connects its
 * clickable views to listeners and sends work to the right threads. onCreate makes holder the
 * current notifier and runs init() and the superclass onCreate, then sets activity_main. That
 * layout's notify calls onViewChanged, which ends with initViews. refreshUnreadCount and
 * onBaseResponse are re-posted to a main-looper handler, sendRequest and loadData are queued on
 * BackgroundExecutor, and onActivityResult passes results for request code 1000 to
 * onResultReceived.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener
{

    public MainActivity_()
    {
        // A main-looper handler, so the unread refresh and the base response run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points for the posted runnables and background tasks to reach the superclass implementations
    static void callSuperRefreshUnreadCount(MainActivity_ activity)
    {
        activity.superRefreshUnreadCount();
    }

    static void callSuperSendRequest(MainActivity_ activity, Request request)
    {
        activity.superSendRequest(request);
    }

    static void callSuperOnBaseResponse(MainActivity_ activity, RespBaseModel model)
    {
        activity.superOnBaseResponse(model);
    }

    static void callSuperLoadData(MainActivity_ activity)
    {
        activity.superLoadData();
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes holder the notifier that init_ registers this activity with, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(holder);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged; viewPager, tabIndicator and the other view fields stay null until
        // this line.
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requesting no title must happen before any content is set, which is why init_ runs
        // before super.onCreate and setContentView; init() sees no bound views yet.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Any change of content rebinds the fields and runs initViews again through holder.
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Platforms older than ECLAIR don't call onBackPressed themselves, so a first,
        // non-repeated back press calls it here; super.onKeyDown still runs afterwards and its
        // result is returned.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.main_title);
        unreadView = (TextView)hasViews.findViewById(R.id.main_unread);
        viewPager = (ViewPager)hasViews.findViewById(R.id.main_view_pager);
        tabIndicator = (TabPageIndicator)hasViews.findViewById(R.id.main_tab_indicator);
        tabTextView = (TextView)hasViews.findViewById(R.id.main_tab_text);
        actionTextView = (TextView)hasViews.findViewById(R.id.main_action_text);
        imageView = (ImageView)hasViews.findViewById(R.id.top_image);
        // imageView, tabTextView, actionTextView and unreadView are kept in fields and also get
        // click listeners; each is checked for null because findViewById gives null for an id that
        // is not in the layout.
        if (imageView != null)
        {
            imageView.setOnClickListener(new MainCompanyClickListener(this));
        }
        if (tabTextView != null)
        {
            tabTextView.setOnClickListener(new MainFeaturedCompanyClickListener(this));
        }
        // The main_click_* views are looked up into one local and not kept in fields; only their
        // listeners keep a reference to this activity.
        View view = hasViews.findViewById(R.id.main_click_e);
        if (view != null)
        {
            view.setOnClickListener(new MainClassifyClickListener(this));
        }
        view = hasViews.findViewById(R.id.main_click_n);
        if (view != null)
        {
            view.setOnClickListener(new MainFeaturedClickListener(this));
        }
        if (actionTextView != null)
        {
            actionTextView.setOnClickListener(new MainSearchClickListener(this));
        }
        view = hasViews.findViewById(R.id.main_click_m);
        if (view != null)
        {
            view.setOnClickListener(new MainAddClickListener(this));
        }
        view = hasViews.findViewById(R.id.main_click_f);
        if (view != null)
        {
            view.setOnClickListener(new MainContactsClickListener(this));
        }
        if (unreadView != null)
        {
            unreadView.setOnClickListener(new MainMessagesClickListener(this));
        }
        view = hasViews.findViewById(R.id.main_click_k);
        if (view != null)
        {
            view.setOnClickListener(new MainMeClickListener(this));
        }
        // initViews runs after every field and listener is set.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // The superclass sees every result first; then only request code 1000 is passed on to
        // onResultReceived with resultCode and intent, and other codes are ignored here.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
        case 1000:
            onResultReceived(resultCode, intent);
            break;
        default:
            break;
        }
    }

    @Override
    public void refreshUnreadCount()
    {
        // Posting moves the unread refresh onto the main thread, even when it is called from a
        // background task.
        handler.post(new MainUnreadCountRunnable(this));
    }

    @Override
    public void onBaseResponse(RespBaseModel respbasemodel)
    {
        handler.post(new MainBaseRunnable(this, respbasemodel));
    }

    @Override
    public void sendRequest(Request<?> request)
    {
        // sendRequest returns without waiting; the request goes with this activity to a task on
        // BackgroundExecutor.
        BackgroundExecutor.execute(new MainRequestTask(this, "", 0, "", request));
    }

    @Override
    public void loadData()
    {
        // loadData returns without waiting; the work goes to a task on BackgroundExecutor, so its
        // results must come back through main-thread callbacks such as onBaseResponse.
        BackgroundExecutor.execute(new MainLoadDataTask(this, "", 0, ""));
    }

    private void superRefreshUnreadCount()
    {
        super.refreshUnreadCount();
    }

    private void superSendRequest(Request request)
    {
        super.sendRequest(request);
    }

    private void superOnBaseResponse(RespBaseModel model)
    {
        super.onBaseResponse(model);
    }

    private void superLoadData()
    {
        super.loadData();
    }

    private Handler handler;
    /**
     * holder is created with the object, before onCreate needs it.
     */
    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

}
