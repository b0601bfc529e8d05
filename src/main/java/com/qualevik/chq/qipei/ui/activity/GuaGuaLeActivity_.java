package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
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
        holder = new OnViewChangedNotifier();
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(holder);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f04002f);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(1);
        init();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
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
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        rightButton = (ImageButton)hasViews.findViewById(0x7f0d00c2);
        titleView = (TextView)hasViews.findViewById(0x7f0d00c1);
        resultText = (TextView)hasViews.findViewById(0x7f0d0101);
        scratchView = (GuaGuaLeView)hasViews.findViewById(0x7f0d0100);
        backButton = (ImageButton)hasViews.findViewById(0x7f0d00c0);
        if (backButton != null)
        {
            backButton.setOnClickListener(new GuaGuaLeClickListener(this));
        }
        initViews();
    }

    @Override
    public void onChoicesResult(RespRedEnvelopeModel resprededenvelopemodel)
    {
        handler.post(new GuaGuaLeRedEnvelopeRunnable(this, resprededenvelopemodel));
    }

    @Override
    public void showRedEnvelope(RedEnvelopeModel redenvelopemodel)
    {
        handler.post(new GuaGuaLeRunnable(this, redenvelopemodel));
    }

    @Override
    public void onOpenResult(RespRedEnvelopeModel resprededenvelopemodel)
    {
        handler.post(new GuaGuaLeRedEnvelopeRunnable2(this, resprededenvelopemodel));
    }

    @Override
    public void sendRequest(Request<?> request)
    {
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
