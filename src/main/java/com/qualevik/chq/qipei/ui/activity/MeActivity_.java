/*
 * Subclass that carries out MeActivity's annotations at run time. It runs init before the base
 * onCreate, sets the layout, binds the view fields and click listeners, and then calls
 * setupHeader. Activity results are sent by request code to the camera and crop handlers. Methods
 * meant for the main thread are overridden to post a task to mainHandler, and background methods
 * to submit a task to BackgroundExecutor. The static callSuper methods let other classes in the
 * package run the original MeActivity bodies through the private superX methods.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespSearchUserModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeActivity_
    extends MeActivity
    implements HasViews, OnViewChangedListener {


    /**
     * Holds the view-changed listeners and is notified after each setContentView, so onViewChanged
     * can bind the fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that moves the main-thread calls onto the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Package-level static entry points into the private superX methods; each one runs the
     * MeActivity body without passing through the posting override.
     */
    static void callSuperRefreshMessageBadge(MeActivity_ activity) {
        activity.superRefreshMessageBadge();
    }

    static void callSuperSendRequest(MeActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnNicknameUpdated(MeActivity_ activity, RespBaseModel result) {
        activity.superOnNicknameUpdated(result);
    }

    static void callSuperOnCompaniesLoaded(MeActivity_ activity, RespCompanyListModel result) {
        activity.superOnCompaniesLoaded(result);
    }

    static void callSuperOnUserInfoLoaded(MeActivity_ activity, RespSearchUserModel result) {
        activity.superOnUserInfoLoaded(result);
    }

    static void callSuperOnUploadResult(MeActivity_ activity, String result) {
        activity.superOnUploadResult(result);
    }

    static void callSuperUploadHead(MeActivity_ activity) {
        activity.superUploadHead();
    }

    static void callSuperOnUserUpdated(MeActivity_ activity, RespBaseModel result) {
        activity.superOnUserUpdated(result);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_me);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before setContentView, since Android only accepts window features requested
        // before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // init runs while no views are bound yet.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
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
        headImage = ((ImageView) hasViews.findViewById(R.id.qt_header));
        friendCircleView = ((TextView) hasViews.findViewById(R.id.textview_qt_friend));
        backButton = ((ImageButton) hasViews.findViewById(R.id.button1));
        callBadge = ((TextView) hasViews.findViewById(R.id.qt_call_badge));
        userNameView = ((TextView) hasViews.findViewById(R.id.textview_qt_username));
        allCountView = ((TextView) hasViews.findViewById(R.id.textview_q_all_count));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        pmCountView = ((TextView) hasViews.findViewById(R.id.textview_q_pm_count));
        typeView = ((TextView) hasViews.findViewById(R.id.textview_qt_type));
        nicknameView = ((TextView) hasViews.findViewById(R.id.textview_qt_nickname));
        balanceView = ((TextView) hasViews.findViewById(R.id.textview_qt_balance));
        unreadBadge = ((TextView) hasViews.findViewById(R.id.textview_chat_unread));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.button2));
        tradeBadge = ((TextView) hasViews.findViewById(R.id.trade_call_badge));
        // A layout that lacks one of these ids simply has no listener for it; nothing fails.
        if (headImage!= null) {
            headImage.setOnClickListener(new MeActivityHeadClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_address);
            if (view!= null) {
                view.setOnClickListener(new MeActivityCompanyEditClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_product);
            if (view!= null) {
                view.setOnClickListener(new MeActivityMyCompanyClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_balance);
            if (view!= null) {
                view.setOnClickListener(new MeActivityMoneyClickListener(this));
            }
        }
        if (nicknameView!= null) {
            nicknameView.setOnClickListener(new MeActivityNicknameClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new MeActivityBackClickListener(this));
        }
        if (friendCircleView!= null) {
            friendCircleView.setOnClickListener(new MeActivityFriendCircleClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_settings);
            if (view!= null) {
                view.setOnClickListener(new MeActivitySettingsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_dialing);
            if (view!= null) {
                view.setOnClickListener(new MeActivityCallRecordsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_gold);
            if (view!= null) {
                view.setOnClickListener(new MeActivityTradeRecordsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.factory_support);
            if (view!= null) {
                view.setOnClickListener(new MeActivitySupportClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_i_chat);
            if (view!= null) {
                view.setOnClickListener(new MeActivityChatClickListener(this));
            }
        }
        if (typeView!= null) {
            typeView.setOnClickListener(new MeActivityNoOpClickListener(this));
        }
        setupHeader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                onCameraResult(resultCode, data);
                break;
            case 12:
                onCropResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResult(final String result) {
        mainHandler.post(new MeActivityUploadResultTask(this, result));
    }

    @Override
    public void onCompaniesLoaded(final RespCompanyListModel result) {
        mainHandler.post(new MeActivityCompanyListTask(this, result));
    }

    @Override
    public void onNicknameUpdated(final RespBaseModel result) {
        mainHandler.post(new MeActivityNicknameResultTask(this, result));
    }

    @Override
    public void onUserInfoLoaded(final RespSearchUserModel result) {
        mainHandler.post(new MeActivitySearchUserTask(this, result));
    }

    @Override
    public void refreshMessageBadge() {
        mainHandler.post(new MeActivityUiRefreshTask(this));
    }

    @Override
    public void onUserUpdated(final RespBaseModel result) {
        mainHandler.post(new MeActivityBaseResultTask(this, result));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        BackgroundExecutor.execute(new MeActivityRequestTask(this, "", 0, "", request));
    }

    @Override
    public void uploadHead() {
        BackgroundExecutor.execute(new MeActivityUploadHeadTask(this, "", 0, ""));
    }

    /**
     * Run the MeActivity bodies directly, skipping the posting and executor overrides above.
     */
    private void superRefreshMessageBadge() {
        super.refreshMessageBadge();
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnNicknameUpdated(RespBaseModel result) {
        super.onNicknameUpdated(result);
    }

    private void superOnCompaniesLoaded(RespCompanyListModel result) {
        super.onCompaniesLoaded(result);
    }

    private void superOnUserInfoLoaded(RespSearchUserModel result) {
        super.onUserInfoLoaded(result);
    }

    private void superOnUploadResult(String result) {
        super.onUploadResult(result);
    }

    private void superUploadHead() {
        super.uploadHead();
    }

    private void superOnUserUpdated(RespBaseModel result) {
        super.onUserUpdated(result);
    }

}
