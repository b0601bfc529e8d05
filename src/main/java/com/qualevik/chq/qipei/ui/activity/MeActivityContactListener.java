/*
 * Receives EMContactListener contact events for a MeActivity and keeps local state in step: the
 * shared contact map from QiPeiApplication.chatHelper, ChatUserCache, and the activity's contact
 * and friend-request DAOs. Additions and deletions update these stores, a deletion then posts a
 * MeActivityContactDeletedTask to the UI thread, and an invitation or agreement builds a
 * FriendInviteMessage that is handed to activity.onNewMessage.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.easemob.chat.EMContactListener;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.InviteMessageStatus;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.ChatUserCache;
import com.qualevik.chq.qipei.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MeActivityContactListener implements EMContactListener {
    final MeActivity activity;

    MeActivityContactListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactAdded(List<String> usernameList) {
        // 保存增加的联系人
        Map<String, User> localUsers = QiPeiApplication.chatHelper.getContactMap();
        Map<String, User> toAddUsers = new HashMap<>();
        // Every name goes into ChatUserCache, but only names absent from the local contact map are
        // saved to the DAO and the user store.
        for (String username : usernameList) {
            User user = new User(username);
            ChatUserCache.put(username, user);
            if (!localUsers.containsKey(username)) {
                activity.contactDao.saveContact(user);
                ChatUserCache.saveUser(user, activity.context);
                toAddUsers.put(username, user);
            }
            // Each name is put into toAddUsers whether or not it was new, so putAll below replaces
            // existing map entries with fresh User objects.
            toAddUsers.put(username, user);
        }
        localUsers.putAll(toAddUsers);

        activity.refreshMessageBadge();
    }

    @Override
    public void onContactDeleted(List<String> usernameList) {
        // 被删除
        Map<String, User> localUsers = QiPeiApplication.chatHelper.getContactMap();
        // For each removed name the map entry, the stored contact and any stored friend request
        // are dropped; runOnUiThread then runs the task on the main thread, where its toast and
        // finish calls happen.
        for (String username : usernameList) {
            localUsers.remove(username);
            activity.contactDao.deleteContact(username);
            activity.friendRequestDao.deleteFriendRequest(username);
        }
        activity.runOnUiThread(new MeActivityContactDeletedTask(this, usernameList));

    }

    @Override
    public void onContactInvited(String username, String reason) {
        List<FriendInviteMessage> fMessages = activity.friendRequestDao.getAllFriendRequests();

        // An earlier non-group request from this same user is deleted before the new invite is
        // delivered.
        for (FriendInviteMessage inviteMessage : fMessages) {
            if (inviteMessage.getGroupId() == null && inviteMessage.getFrom().equals(username)) {
                activity.friendRequestDao.deleteFriendRequest(username);
            }
        }
        // 自己封装的javabean
        FriendInviteMessage msg = new FriendInviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(reason);
        Logger.i(MeActivity.logTag, username + "请求加你为好友,reason: " + reason);
        // 设置相应status
        msg.setStatus(InviteMessageStatus.BEINVITEED);
        // The message carries status BEINVITEED, the current time and the given reason.
        activity.onNewMessage(msg);
    }

    @Override
    public void onContactAgreed(String username) {
        List<FriendInviteMessage> fMessages = activity.friendRequestDao.getAllFriendRequests();
        // Returns without a message if any stored request, group or not, already comes from this
        // user; otherwise a BEAGREED message with no reason is delivered.
        for (FriendInviteMessage inviteMessage : fMessages) {
            if (inviteMessage.getFrom().equals(username)) {
                return;
            }
        }
        // 自己封装的javabean
        FriendInviteMessage msg = new FriendInviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        Logger.i(MeActivity.logTag, username + "同意了你的好友请求");
        msg.setStatus(InviteMessageStatus.BEAGREED);
        activity.onNewMessage(msg);
    }

    @Override
    public void onContactRefused(String username) {
        // Refusal only writes a log line, tagged with the username itself; no store or UI changes.
        Logger.i(username, username + "拒绝了你的好友请求");
    }
}
