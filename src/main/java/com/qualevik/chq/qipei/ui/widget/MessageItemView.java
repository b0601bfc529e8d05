/*
 * Renders one posted message: the poster's avatar and name, the time, expandable text, a picture
 * grid, a comment list and a like count. bind first splits the message's comments into real
 * comments and likes. It then fills each view, hiding the text, pictures or comments when they are
 * empty. User actions go to the MessageActionListener along with the message and its list
 * position. The exception is openCompany, which loads the poster's company from the local database
 * and opens the company detail screen.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;
import com.qualevik.chq.qipei.ui.adapter.CommentAdapter;
import com.qualevik.chq.qipei.ui.adapter.MsgPicAdapter;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class MessageItemView extends LinearLayout {

    private MsgModel msg;

    TextView commentText;

    TextView timeText;

    private MessageActionListener actionListener;
    private int position;

    private static final String TAG = MessageItemView.class.getSimpleName();

    private Context context;

    TextView nameText;
    TextView publishTimeText;
    ExpandableTextView contentText;

    ImageView avatar;
    private final BitmapUtils imageLoader;

    MyGridView picGrid;

    MsgPicAdapter picAdapter;

    MyListView commentList;

    TextView deleteText;
    ImageButton replyButton;
    TextView zanCountText;


    public MessageItemView(Context context) {
        super(context);
        this.context = context;
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.avatar_placeholder);
        // One list is reused across binds; getCommentNoZan clears and refills it for each message.
        comments = new ArrayList<>();
    }
    CommentAdapter commentAdapter;
    void deleteMsg() {
        actionListener.onDelete(msg);
    }

    void openCompany() {
        // Looks up locally stored companies owned by the poster. Each result gets its type 2
        // pictures attached, and only the first company is passed on.
        QueryBuilder where = new QueryBuilder(CompanyModel.class).where("belong_user_id=" + msg.belong_user_id, null);
        ArrayList<CompanyModel> companies = AppPreferences.getDbHelper(context).query(where);
        CompanyModel company = null;
        if (companies != null && companies.size() > 0) {
            for (CompanyModel c : companies) {
                where = new QueryBuilder(CompanyPicModel.class).where("type=2 and company_id=" + c.id, null);
                c.pics = AppPreferences.getDbHelper(context).query(where);
            }
            company = companies.get(0);
        }
        Bundle bundle = new Bundle();
        if (company != null) {
            bundle.putSerializable("company", company);
        } else {
            bundle.putString("belong_user_name", msg.belong_user_name);
        }
        Intent intent = new Intent(context, CompanyDetailActivity_.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    void onPicClick(int picPosition) {
        actionListener.onPicClick(msg, picPosition);
    }

    void onZan() {
        actionListener.onZan(msg, position);
    }

    void onReply() {
        // The comment argument is null here, so the listener gets only the message and the
        // position.
        actionListener.onReply(msg, null, position);
    }

    int zanCount;
    List<CommentModel> comments;

    public void bind(MsgModel msg, MessageActionListener actionListener, int position) {
        this.msg = msg;
        this.actionListener = actionListener;
        this.position = position;
        // Must run before the comment list and like count below, because they read comments and
        // zanCount.
        getCommentNoZan();

        if (!TextUtils.isEmpty(msg.belong_user_head)) {
            String picUrl = ApiUrls.BASE_URL+ msg.belong_user_head;
            imageLoader.display(avatar, picUrl, new DefaultBitmapLoadCallBack());
        } else {
            avatar.setImageResource(R.mipmap.avatar_placeholder);
        }

        // Falls back to the account name when the nickname is null or empty.
        nameText.setText(TextUtils.isEmpty(msg.belong_user_nickname) ? msg.belong_user_name : msg.belong_user_nickname);
        publishTimeText.setText("发表于:" + CredentialUtils.formatTimeAgo(msg.publish_time));
        if (TextUtils.isEmpty(msg.content)) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            contentText.setText(msg.content);
        }
        // Pictures show only when the list is non-empty, and the adapter is reattached on every
        // bind.
        if (msg.pics != null && msg.pics.size() > 0) {
            picAdapter.setPics(msg.pics);
            picGrid.setAdapter(picAdapter);
            picGrid.setVisibility(VISIBLE);
        } else {
            picGrid.setVisibility(GONE);
        }
        App_userModel appUser = QiPeiApplication.getCurrentUser(context);
        // Delete is offered on the signed-in user's own messages, and on every message when the
        // signed-in account has one fixed user name.
        if (appUser != null && (msg.belong_user_id == appUser.id || appUser.user_name.equals("055501234567"))) {
            deleteText.setVisibility(VISIBLE);
        } else {
            deleteText.setVisibility(GONE);
        }
        if (comments != null && comments.size() > 0) {
            commentList.setVisibility(VISIBLE);
            // The adapter gets the message, position and listener before the list is attached and
            // filled.
            commentAdapter.setMsg(this.msg);
            commentAdapter.setMsgPosition(this.position);
            commentAdapter.setListener(this.actionListener);
            commentList.setAdapter(commentAdapter);
            commentAdapter.setComments(comments);
        } else {
            commentList.setVisibility(GONE);
        }

        // Concatenating with "" makes a String; setText with a bare int would be read as a string
        // resource id.
        zanCountText.setText("" + zanCount);
    }

    /**
     * Splits the comments: entries with is_zan equal to 1 are likes and are only counted, and the
     * rest are kept. For example, five comments that include two likes give three list rows and a
     * zanCount of 2.
     */
    private void getCommentNoZan() {
        comments.clear();
        zanCount = 0;
        if (msg != null && msg.comments != null && msg.comments.size() > 0) {
            for (CommentModel comment : msg.comments) {
                if (comment.is_zan != 1) {
                    comments.add(comment);
                } else {
                    zanCount++;
                }
            }
        }
    }
}
