/*
 * Shows a paged feed of posts with their pictures and comments, in one of two modes chosen by the
 * "from" intent extra: with no value it loads the general message list, otherwise it loads
 * messages by the current user's id and filters local rows by belong_user_id. init fills msgs, the
 * list the adapter shows, from the local database. initViews picks the mode's title, unread
 * counter and broadcast action, and every onResume fetches page 0 from the server, saves the
 * result to the database and merges it into msgs. Delete, like and comment each send a request and
 * keep their target in deletingMsg or replyMsg, so the matching result method can update that
 * message in memory and in the database. While resumed, a receiver updates the unread banner and a
 * delayed handler message is pending; onPause cancels both.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.reqmodel.ReqCommentModel;
import com.qualevik.chq.qipei.http.respmodel.RespAddCommentModel;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespMsgListModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.orm.MsgPicModel;
import com.qualevik.chq.qipei.ui.adapter.MsgAdapter;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.BadgeUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;

public class FriendCircleActivity extends BaseActivity {

    final static String TAG = FriendCircleActivity.class.getSimpleName();

    ImageButton leftButton;

    TextView titleView;

    ImageButton rightButton;

    PullToRefreshListView listView;

    LinearLayout inputLayout;

    EditText commentInput;

    Button sendButton;

    TextView unreadView;

    MsgAdapter adapter;

    Context context;

    /**
     * The list handed to the adapter; init fills it from the database, and each server page
     * replaces it or extends it.
     */
    private ArrayList<MsgModel> msgs;

    Dialog dialog;

    /**
     * Message targeted by the last like or comment; sendComment reads its id, and the like and
     * comment results append to its comments.
     */
    MsgModel replyMsg;

    /**
     * Comment being answered, if any; when set, its author becomes reply_user_id and its names are
     * copied onto the returned comment.
     */
    CommentModel replyComment;

    /**
     * Intent extra "from"; any non-empty value switches the title, local query, server URL, unread
     * counter and broadcast action to the per-user mode.
     */
    private String from;

    private MyBroadcastReceiver receiver;

    /**
     * Assigned in initViews, which runs before onResume registers the receiver with it.
     */
    private IntentFilter filter;

    private TextView emptyView;

    /**
     * Rows per page; a server page of exactly this size sets hasMore.
     */
    private int pageSize = 20;

    /**
     * Zero-based page index used both in the local query and in the server URL; onResume resets it
     * to 0.
     */
    int page = 0;

    boolean hasMore = false;

    private final int REFRESH_WHAT = 1727;

    // Runs once the beans are injected, before the views exist
    void init() {
        from = getIntent().getStringExtra("from");
        context = this;
        msgs = new ArrayList<MsgModel>();
        // The adapter already exists at this point because init_ creates it before calling init;
        // loadLocalMsgs works only on msgs and the database, not on views, so it can run this
        // early.
        loadLocalMsgs();
        adapter.setListener(new FriendCircleItemActionListener(this));
        receiver = new MyBroadcastReceiver(this);
    }

    // Runs once the views are bound
    void initViews() {
        leftButton.setImageResource(R.drawable.back_btn);
        rightButton.setImageResource(R.drawable.publish_btn);
        titleView.setText(R.string.friend_circle_name);
        // Per-user mode: clears the comment unread count, sets the app badge to the sum of both
        // counters so the message count stays on the badge, and listens for the new-comment
        // action.
        if (!TextUtils.isEmpty(from)) {
            titleView.setText(R.string.comment_me);
            //un read message
            AppPreferences.setCommentUnread(context, 0);
            Logger.error(TAG, "getFriendCircleMsgUnread===" + AppPreferences.getFriendCircleMsgUnread(context));
            Logger.error(TAG, "getCommentUnread===" + AppPreferences.getCommentUnread(context));
            int count = AppPreferences.getFriendCircleMsgUnread(context)
                    + AppPreferences.getCommentUnread(context);
            BadgeUtil.setBadgeCount(context, count);
            filter = new IntentFilter("com.qipei.chenq.new.comment");
        } else {
            //un read message
            AppPreferences.setFriendCircleMsgUnread(context, 0);
            int count = AppPreferences.getFriendCircleMsgUnread(context)
                    + AppPreferences.getCommentUnread(context);
            BadgeUtil.setBadgeCount(context, count);
            filter = new IntentFilter("com.qipei.chenq.new.message");
        }
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        listView.setOnRefreshListener(new FriendCirclePullToRefreshListener(this));
        // Placeholder shown while the list is empty; it reads loading until an empty server page
        // changes its text.
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.loading);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // Image loading is paused during flings but keeps running during ordinary scrolls.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderFactory.getLoader(context), false, true));
        adapter.setMessages(msgs);
        inputLayout.setVisibility(View.GONE);

        // When the preference is set, the study screen is opened in publish mode straight away.
        if (AppPreferences.getShowStudyPublish(context)) {
            openPublish();
        }
    }

    void openPublish() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "publish");
        openActivityWithExtras(StudyActivity_.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so coming back to the screen replaces the list
        // rather than appending to it.
        page = 0;
        loadMsgList();
        // Posts REFRESH_WHAT to handler after 5000 ms; onPause removes it, so it cannot fire while
        // the screen is paused.
        handler.sendEmptyMessageDelayed(REFRESH_WHAT, 5000);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(REFRESH_WHAT);

        // Unregistering a receiver that was never registered throws IllegalArgumentException; only
        // that case, recognised by its message, is swallowed.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }

    // Fills the list from the local database
    void loadLocalMsgs() {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        if (user != null) {
            if (user.type == 6) {

            }
            // The window comes from page and pageSize: for page 0 the limit gets 0 and 20, and for
            // page 1 it gets 20 and 40.
            QueryBuilder query =
                    new QueryBuilder(MsgModel.class).appendOrderDescBy("publish_time").limit(page
                            * pageSize, (page + 1) * pageSize);
            // In per-user mode the same query is restricted to rows whose belong_user_id equals
            // the current user's id.
            if (!TextUtils.isEmpty(from)) {
                query =
                        new QueryBuilder(MsgModel.class).where("belong_user_id=" + user.id,
                                null).appendOrderDescBy("publish_time").limit(page * pageSize,
                                (page + 1) * pageSize);
            }
            ArrayList<MsgModel> result =
                    AppPreferences.getDbHelper(context).query(query);
            if (result != null && result.size() > 0) {
                // Pictures and comments live in their own tables keyed by msg_id, so two more
                // queries rebuild each message.
                for (MsgModel model : result) {
                    QueryBuilder localQuery =
                            new QueryBuilder(MsgPicModel.class).where("msg_id=" + model.id, null);
                    model.pics =
                            AppPreferences.getDbHelper(context).query(
                                    localQuery);

                    QueryBuilder cquery =
                            new QueryBuilder(CommentModel.class).where("msg_id=" + model.id, null);
                    model.comments =
                            AppPreferences.getDbHelper(context).query(
                                    cquery);
                }
                // msgs is replaced only when the database returned rows; an empty result leaves it
                // unchanged.
                msgs.clear();
                msgs.addAll(result);
            }
        }
    }

    void hideInput() {
        ActivityStackUtil.hideKeyboard(this);
        inputLayout.setVisibility(View.GONE);
    }

    void close() {
        finish();
    }

    void publish() {
        // When ensureLoggedIn returns true, the publish screen is not opened.
        if (ensureLoggedIn()) {
            return;
        }
        openActivity(PublishMessageActivity_.class);
    }

    void submitComment() {
        String content = commentInput.getText().toString().trim();
        // Blank or whitespace-only input only shows a toast; otherwise the trimmed text is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        sendComment(content);
    }

    void loadMsgList() {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        // count_type is the user's type, or 0 when there is no current user; for example, type 3
        // on page 0 gives MSG_LIST?count_type=3&page=0.
        int countType = 0;
        if (user != null) {
            countType = user.type;
        }
        String url = ApiUrls.MSG_LIST + "?count_type=" + countType + "&page=" + page;
        // Per-user mode needs a user; without one the general list URL is kept.
        if (!TextUtils.isEmpty(from) && user != null) {
            url = ApiUrls.USER_MSG_LIST + "?user_id=" + user.id + "&page=" + page;
        }

        ApiRequest request = new ApiRequest(Request.Method.GET, url, RespMsgListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null, new FriendCircleMsgListListener(this), new FriendCircleMsgListErrorListener(this));
        requestWithProgress(request, false, null);
    }

    void onMsgListResult(RespMsgListModel result) {
        dismissProgress();
        // Ends a pull-to-refresh spinner whether or not the result succeeded.
        if (listView != null) {
            if (listView.isRefreshing()) {
                listView.onRefreshComplete();
            }
        }
        if (result != null && result.respCode.equals("0001")) {
            if (result.msgs != null && result.msgs.size() > 0) {
                // hasMore is true only for a full page: 20 rows set it and 19 rows clear it.
                if (result.msgs.size() == pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                // Messages are saved first, then their pictures and comments, so loadLocalMsgs can
                // rebuild the feed from the database.
                AppPreferences.getDbHelper(context).save(result.msgs);
                for (MsgModel model : result.msgs) {
                    if (model.pics != null && model.pics.size() > 0) {
                        AppPreferences.getDbHelper(context).save(model.pics);
                    }
                    if (model.comments != null && model.comments.size() > 0) {
                        AppPreferences.getDbHelper(context).save(model.comments);
                    }
                }
                // Page 0 replaces the list; later pages are appended to it.
                if (page == 0) {
                    msgs.clear();
                }
                msgs.addAll(result.msgs);
                adapter.setMessages(msgs);
                unreadView.setVisibility(View.GONE);
                //un read message
                if (!TextUtils.isEmpty(from)) {
                    AppPreferences.setCommentUnread(context, 0);
                    int count = AppPreferences.getFriendCircleMsgUnread(context)
                            + AppPreferences.getCommentUnread(context);
                    BadgeUtil.setBadgeCount(context, count);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(2);
                } else {
                    AppPreferences.setFriendCircleMsgUnread(context, 0);
                    int count = AppPreferences.getFriendCircleMsgUnread(context)
                            + AppPreferences.getCommentUnread(context);
                    BadgeUtil.setBadgeCount(context, count);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(1);
                }
            } else {
                // An empty server page keeps the rows already shown and only changes the
                // placeholder text.
                emptyView.setText(R.string.empty_message);
            }
        } else if (result != null) {
            if (result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
            // Response code 0007 on the first page empties the list and clears hasMore; on later
            // pages only the toast is shown.
            if (result.respCode.equals("0007")) {
                if (page == 0) {
                    hasMore = false;
                    msgs.clear();
                    adapter.setMessages(msgs);
                }
            }
        }
    }

    /**
     * The delete response carries no message, so the target is kept in deletingMsg for
     * onDeleteResult.
     */
    void deleteMsg(final MsgModel model) {
        deletingMsg = model;
        String url = ApiUrls.DELETE_MSG + "?id=" + model.id;
        ApiRequest request = new ApiRequest(Request.Method.GET, url, RespBaseModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)), null,
                new FriendCircleBaseResponseListener(this), new FriendCircleErrorListener(this));
        requestWithProgress(request, true, getString(R.string.msg_deleting));
    }

    private MsgModel deletingMsg;

    void onDeleteResult(RespBaseModel result) {
        dismissProgress();
        if (result != null && result.respCode.equals("0001")) {
            // Once the server accepts, the message is removed from the list first; then its
            // picture rows, comment rows and its own row are deleted from the database.
            msgs.remove(deletingMsg);
            adapter.setMessages(msgs);
            if (deletingMsg.pics != null) {
                AppPreferences.getDbHelper(context).delete(deletingMsg.pics);
            }
            if (deletingMsg.comments != null) {
                AppPreferences.getDbHelper(context).delete(deletingMsg.comments);
            }
            AppPreferences.getDbHelper(context).delete(deletingMsg);
        } else if (result != null) {
            if (result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void likeMsg(MsgModel model) {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        // A like is stored as a comment with is_zan set to 1; if the current user already has one
        // on this message, a toast is shown and no request is sent.
        if (model.comments != null) {
            for (CommentModel comment : model.comments) {
                if (comment.is_zan == 1) {
                    //from the same user
                    if (comment.belong_user_id == user.id) {
                        Toast.makeText(context, R.string.msg_liked_already, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                }
            }
        }
        // Kept so that onLikeResult knows which message receives the new like comment.
        replyMsg = model;
        ApiRequest request = new ApiRequest(Request.Method.GET, ApiUrls.LIKE_MSG
                + "?id=" + model.id
                + "&user_id=" + user.id, RespAddCommentModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)), null, new FriendCircleLikeListener(this), createErrorListener());
        requestWithProgress(request, true, getString(R.string.loading));
    }

    void onLikeResult(RespAddCommentModel result) {
        dismissProgress();
        if (result != null && result.respCode.equals("0001")) {
            if (result.commentModel != null) {
                AppPreferences.getDbHelper(context).save(result.commentModel);
            }
            // The like is appended to the message in memory, and notifyDataSetChanged redraws it
            // without reloading the feed.
            if (replyMsg.comments == null) {
                replyMsg.comments = new ArrayList<>();
            }
            replyMsg.comments.add(result.commentModel);
            adapter.notifyDataSetChanged();
        } else if (result != null) {
            if (result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void sendComment(String comment) {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        // Nothing is sent without a current user, and replyMsg must already point at the message,
        // since it supplies msg_id.
        if (user != null) {
            ReqCommentModel model = new ReqCommentModel();
            model.content = comment;
            model.belong_user_id = user.id;
            model.msg_id = replyMsg.id;
            if (replyComment != null) {
                model.reply_user_id = replyComment.belong_user_id;
            }
            // The request model is serialised with Gson and sent as the POST body.
            String json = new Gson().toJson(model);
            ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrls.ADD_COMMENT,
                    RespAddCommentModel.class, AuthHeaders.build(AppPreferences.getSessionKey(context)), json,
                    new FriendCircleAddCommentResultListener(this), createErrorListener());
            requestWithProgress(request, true, getString(R.string.sending));
        }
    }

    void onCommentResult(RespAddCommentModel result) {
        dismissProgress();
        if (result != null && result.respCode.equals("0001")) {
            if (result.commentModel != null) {
                AppPreferences.getDbHelper(context).save(result.commentModel);
            }
            // On success the keyboard and the input bar are hidden before the new comment is
            // shown.
            ActivityStackUtil.hideKeyboard(this);
            inputLayout.setVisibility(View.GONE);
            // The returned comment gets the reply target's name and nickname from replyComment
            // locally, so the adapter can show who was answered.
            if (replyComment != null) {
                result.commentModel.reply_user_name = replyComment.belong_user_name;
                result.commentModel.reply_user_nickname = replyComment.belong_user_nickname;
            }
            if (replyMsg.comments == null) {
                replyMsg.comments = new ArrayList<>();
            }
            replyMsg.comments.add(result.commentModel);
            adapter.notifyDataSetChanged();
        } else if (result != null) {
            if (result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Created together with the activity; onResume posts REFRESH_WHAT to it and onPause removes
     * that message.
     */
    Handler handler = new FriendCircleHandler(this);

    /**
     * Shows the unread banner for whichever action arrives, reading the count from AppPreferences;
     * a count of zero hides the banner. Only the action chosen for the current mode is registered.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        String ACTIONMESSAGE = "com.qipei.chenq.new.message";
        String ACTIONCOMMENT = "com.qipei.chenq.new.comment";

        final FriendCircleActivity activity;

        public MyBroadcastReceiver(FriendCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTIONMESSAGE)) {
                final int count = AppPreferences.getFriendCircleMsgUnread(context);
                if (count != 0) {
                    activity.unreadView.setVisibility(View.VISIBLE);
                    // %d in the string is replaced as plain text rather than formatted, so a count
                    // of 3 puts "3" in its place.
                    activity.unreadView.setText(
                            activity.getString(R.string.txt_friend_circle_msg_unread).replace(
                                    "%d", count + ""));
                } else {
                    activity.unreadView.setVisibility(View.GONE);
                }
            }
            if (intent.getAction().equals(ACTIONCOMMENT)) {
                final int count = AppPreferences.getCommentUnread(context);
                if (count != 0) {
                    activity.unreadView.setVisibility(View.VISIBLE);
                    activity.unreadView.setText(
                            activity.getString(R.string.txt_friend_comment_unread).replace("%d",
                                    count + ""));
                } else {
                    activity.unreadView.setVisibility(View.GONE);
                }
            }
        }
    }
}
