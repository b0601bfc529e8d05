/*
 * Binds GuaGuaLeActivity's views and sends its callbacks and requests to the right threads.
 * onCreate makes holder the current notifier and runs init() and the superclass onCreate, then
 * sets the layout. Setting any content view fires onViewChanged, which looks up the title bar,
 * result text and GuaGuaLeView and then calls initViews. onChoicesResult, showRedEnvelope and
 * onOpenResult are re-posted to a main-looper handler, and sendRequest is queued on
 * BackgroundExecutor; the private super* methods lead back to the superclass bodies.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;
import com.qualevik.chq.qipei.orm.RedEnvelopeModel;
import com.qualevik.chq.qipei.ui.widget.GuaGuaLeView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuaGuaLeActivity_ extends GuaGuaLeActivity
    implements HasViews, OnViewChangedListener
{

    public GuaGuaLeActivity_()
    {
        // holder is final and must exist before onCreate runs, because onCreate makes it the
        // notifier that this activity registers with.
        holder = new OnViewChangedNotifier();
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points for the posted runnables and background tasks to reach the superclass implementations
    static void callSuperSendRequest(GuaGuaLeActivity_ activity, Request request)
    {
        activity.superSendRequest(request);
    }

    static void callSuperOnChoicesResult(GuaGuaLeActivity_ activity, RespRedEnvelopeModel model)
    {
        activity.superOnChoicesResult(model);
    }

    static void callSuperShowRedEnvelope(GuaGuaLeActivity_ activity, RedEnvelopeModel model)
    {
        activity.superShowRedEnvelope(model);
    }

    static void callSuperOnOpenResult(GuaGuaLeActivity_ activity, RespRedEnvelopeModel model)
    {
        activity.superOnOpenResult(model);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id)
    {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // holder becomes the current notifier, so the registration inside init_ attaches this
        // activity to holder; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(holder);
        // init_ runs before super.onCreate because requestWindowFeature must come before any
        // content is set; init() therefore runs while every view field is still null.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout makes holder call onViewChanged; the view fields can be used only
        // after this line.
        setContentView(R.layout.activity_gua_gua_le);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies holder, so replacing the content rebinds the view
        // fields and runs initViews again.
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
        rightButton = (ImageButton)hasViews.findViewById(R.id.titlebar_right_button);
        titleView = (TextView)hasViews.findViewById(R.id.titlebar_title);
        resultText = (TextView)hasViews.findViewById(R.id.gua_gua_le_result);
        scratchView = (GuaGuaLeView)hasViews.findViewById(R.id.gua_gua_le_view);
        backButton = (ImageButton)hasViews.findViewById(R.id.titlebar_back_button);
        // findViewById gives null for an id missing from the layout, so the listener is attached
        // only when the back button exists; the other fields may likewise stay null.
        if (backButton != null)
        {
            backButton.setOnClickListener(new GuaGuaLeClickListener(this));
        }
        // initViews runs after all fields are assigned, so it can use them.
        initViews();
    }

    @Override
    public void onChoicesResult(RespRedEnvelopeModel result)
    {
        // Posting moves the superclass onChoicesResult to a later main-thread turn, even when it
        // is called on the main thread; showRedEnvelope and onOpenResult below work the same way.
        handler.post(new GuaGuaLeChoicesRunnable(this, result));
    }

    @Override
    public void showRedEnvelope(RedEnvelopeModel redenvelopemodel)
    {
        handler.post(new GuaGuaLeRedEnvelopeRunnable(this, redenvelopemodel));
    }

    @Override
    public void onOpenResult(RespRedEnvelopeModel result)
    {
        handler.post(new GuaGuaLeOpenRunnable(this, result));
    }

    @Override
    public void sendRequest(Request<?> request)
    {
        // The request goes with this activity to a task on BackgroundExecutor, and sendRequest
        // returns without waiting for it.
        BackgroundExecutor.execute(new GuaGuaLeRequestTask(this, "", 0, "", request));
    }

    private void superSendRequest(Request request)
    {
        super.sendRequest(request);
    }

    private void superOnChoicesResult(RespRedEnvelopeModel model)
    {
        super.onChoicesResult(model);
    }

    private void superShowRedEnvelope(RedEnvelopeModel model)
    {
        super.showRedEnvelope(model);
    }

    private void superOnOpenResult(RespRedEnvelopeModel model)
    {
        super.onOpenResult(model);
    }

    private Handler handler;
    private final OnViewChangedNotifier holder;

}
