/*
 * Subclass that hooks FriendCircleActivity into the AndroidAnnotations runtime: it creates the
 * adapter, binds views and click listeners, sends requests from a background task and posts result
 * handling to the main looper. onCreate runs init_, and so init, before the layout exists.
 * setContentView then notifies viewHelper, whose onViewChanged finds the views and calls
 * initViews. Each result override posts a runnable to mainHandler, and the static callSuper*
 * helpers reach the private super* methods that run the superclass versions.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespMsgListModel;
import com.qualevik.chq.qipei.ui.adapter.MsgAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendCircleActivity_ extends FriendCircleActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier that this activity registers with as listener; each setContentView override fires
     * it once the content is set.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so result handling runs on the UI thread whatever thread
     * delivered the callback.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let posted runnables and background tasks reach the superclass implementations
    static void callSuperSendRequest(FriendCircleActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnMsgListResult(FriendCircleActivity_ activity, RespMsgListModel result) {
        activity.superOnMsgListResult(result);
    }

    static void callSuperOnDeleteResult(FriendCircleActivity_ activity, RespBaseModel result) {
        activity.superOnDeleteResult(result);
    }

    static void callSuperOnLikeResult(FriendCircleActivity_ activity, RespAddCommentModel result) {
        activity.superOnLikeResult(result);
    }

    static void callSuperOnCommentResult(FriendCircleActivity_ activity, RespAddCommentModel result) {
        activity.superOnCommentResult(result);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is made the current notifier so that the listener registered in init_
        // attaches to it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // setContentView comes last, so views are bound only after init has run.
        setContentView(R.layout.activity_friend_circle);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = MsgAdapterImpl.create(this);
        // Android requires window features to be requested before any content is set, which is why
        // this runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // init runs before any layout exists, so it must not touch view fields.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies the helper, which leads to onViewChanged.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    // Binds the views and click listeners once the layout is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.view_listview);
        commentInput = (EditText) hasViews.findViewById(R.id.view_input_comment);
        inputLayout = (LinearLayout) hasViews.findViewById(R.id.view_input_layout);
        sendButton = (Button) hasViews.findViewById(R.id.button_submit);
        rightButton = (ImageButton) hasViews.findViewById(R.id.button_right);
        unreadView = (TextView) hasViews.findViewById(R.id.unread_view);
        leftButton = (ImageButton) hasViews.findViewById(R.id.button_left);
        titleView = (TextView) hasViews.findViewById(R.id.view_title);
        // Listeners are attached only to views the layout contains; a missing id leaves the field
        // null and no listener is set.
        if (sendButton != null) {
            sendButton.setOnClickListener(new FriendCircleSubmitClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new FriendCircleBackClickListener(this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new FriendCirclePublishClickListener(this));
        }
        if (inputLayout != null) {
            inputLayout.setOnClickListener(new FriendCircleHideInputClickListener(this));
        }
        // initViews runs after every field is assigned, because it uses the bound views.
        initViews();
    }

    @Override
    public void onCommentResult(RespAddCommentModel result) {
        // Handling is posted rather than run in place, so it happens later on the main thread.
        mainHandler.post(new FriendCircleAddCommentRunnable(this, result));
    }

    @Override
    public void onMsgListResult(RespMsgListModel result) {
        mainHandler.post(new FriendCircleMsgListRunnable(this, result));
    }

    @Override
    public void onLikeResult(RespAddCommentModel result) {
        mainHandler.post(new FriendCircleLikeRunnable(this, result));
    }

    @Override
    public void onDeleteResult(RespBaseModel result) {
        mainHandler.post(new FriendCircleBaseRunnable(this, result));
    }

    // Sends the request from a background thread
    @Override
    public void sendRequest(Request<?> request) {
        // Hands the request to a task on BackgroundExecutor instead of sending it on the calling
        // thread.
        BackgroundExecutor.execute(new FriendCircleRequestTask(this, "", 0, "", request));
    }

    /**
     * Private bridges to the superclass; because they are private, the static callSuper* helpers
     * make them reachable from other classes in the package.
     */
    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnMsgListResult(RespMsgListModel result) {
        super.onMsgListResult(result);
    }

    private void superOnDeleteResult(RespBaseModel result) {
        super.onDeleteResult(result);
    }

    private void superOnLikeResult(RespAddCommentModel result) {
        super.onLikeResult(result);
    }

    private void superOnCommentResult(RespAddCommentModel result) {
        super.onCommentResult(result);
    }

}
