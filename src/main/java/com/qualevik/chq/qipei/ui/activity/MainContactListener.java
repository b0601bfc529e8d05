package com.qualevik.chq.qipei.ui.activity;

import com.easemob.chat.EMContactListener;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.InviteMessageStatus;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.ChatUserCache;
import com.qualevik.chq.qipei.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the contact map, user store and invite store in step with contact events from the chat
 * service.
 */
final class MainContactListener
    implements EMContactListener
{

    MainContactListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * Every added name is cached. Only names missing from the contact map are saved to the stores
     * and merged.
     */
    public void onContactAdded(List<String> list)
    {
        Map<String, User> map = QiPeiApplication.chatHelper.getContactMap();
        HashMap<String, User> hashmap = new HashMap<String, User>();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            User user = new User(s);
            ChatUserCache.put(s, user);
            if(!map.containsKey(s))
            {
                activity.userDao.saveContact(user);
                ChatUserCache.saveUser(user, activity.context);
                hashmap.put(s, user);
            }
        }

        // The map is merged once after the loop, so every containsKey check sees the contacts as
        // they were before this batch.
        map.putAll(hashmap);
        activity.refreshUnreadCount();
    }

    /**
     * Returns without doing anything if a stored invite already comes from this user. Otherwise it
     * records an agreed invite.
     */
    public void onContactAgreed(String s)
    {
        for(Iterator iterator = activity.inviteDao.getAllFriendRequests().iterator(); iterator.hasNext();)
            if(((FriendInviteMessage)iterator.next()).getFrom().equals(s))
                return;

        FriendInviteMessage friendinvitemessage = new FriendInviteMessage();
        friendinvitemessage.setFrom(s);
        friendinvitemessage.setTime(System.currentTimeMillis());
        Logger.d(MainActivity.TAG, s + "\u540C\u610F\u4E86\u4F60\u7684\u597D\u53CB\u8BF7\u6C42");
        friendinvitemessage.setStatus(InviteMessageStatus.BEAGREED);
        activity.handleNewFriend(friendinvitemessage);
    }

    /**
     * Each removed name leaves the contact map, the user store and the invite store.
     */
    public void onContactDeleted(List<String> list)
    {
        Map<String, User> map = QiPeiApplication.chatHelper.getContactMap();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            map.remove(s);
            activity.userDao.deleteContact(s);
            activity.inviteDao.deleteFriendRequest(s);
        }

        // Closing a chat and showing the toast happen on the UI thread through runOnUiThread.
        activity.runOnUiThread(new MainContactDeletedRunnable(this, list));
    }

    /**
     * Stores a fresh BEINVITEED message with the sender's reason after clearing older ones.
     */
    public void onContactInvited(String s, String s1)
    {
        FriendInviteMessage friendinvitemessage;
        // drop earlier pending invitations from the same user
        for(Iterator iterator = activity.inviteDao.getAllFriendRequests().iterator(); iterator.hasNext();)
        {
            friendinvitemessage = (FriendInviteMessage)iterator.next();
            // Invites that have a group name are kept. Only person-to-person invites from s are
            // removed.
            if(friendinvitemessage.getGroupId() == null && friendinvitemessage.getFrom().equals(s))
                activity.inviteDao.deleteFriendRequest(s);
        }

        friendinvitemessage = new FriendInviteMessage();
        friendinvitemessage.setFrom(s);
        friendinvitemessage.setTime(System.currentTimeMillis());
        friendinvitemessage.setReason(s1);
        Logger.d(MainActivity.TAG, s + "\u8BF7\u6C42\u52A0\u4F60\u4E3A\u597D\u53CB,reason: " + s1);
        friendinvitemessage.setStatus(InviteMessageStatus.BEINVITEED);
        activity.handleNewFriend(friendinvitemessage);
    }

    public void onContactRefused(String s)
    {
        Logger.d(s, s + "\u62D2\u7EDD\u4E86\u4F60\u7684\u597D\u53CB\u8BF7\u6C42");
    }

    final MainActivity activity;
}
