package com.qualevik.chq.qipei.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;

/**
 * Updates the unread banner for new-message and new-comment broadcasts. The counts are read from
 * AppPreferences, and a count of zero hides the banner. "%d" is filled by plain string
 * replacement, not by formatting.
 */
public class FriendCircleActivity$MyBroadcastReceiver extends BroadcastReceiver {
    String ACTIONMESSAGE = "com.qipei.chenq.new.message";
    String ACTIONCOMMENT = "com.qipei.chenq.new.comment";

    final FriendCircleActivity activity;

    public FriendCircleActivity$MyBroadcastReceiver(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTIONMESSAGE)) {
            final int count = AppPreferences.getFriendCircleMsgUnread(context);
            if (count != 0) {
                activity.unreadView.setVisibility(View.VISIBLE);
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
