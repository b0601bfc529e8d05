package com.qualevik.chq.qipei.chat.utils;

import com.easemob.chat.EMChatManager;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.domain.User;

/**
 * Unread counts for the chat badge.
 */
public class UnreadCounter {

    /** Unread messages over all conversations. */
    public static int getMessageUnreadCount() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    /** Unread friend requests, counted on the "item_new_friends" contact entry. */
    public static int getFriendUnreadCount() {
        User newFriends = ChatHelper.getInstance().getContactMap().get("item_new_friends");
        return newFriends == null ? 0 : newFriends.getUnreadCount();
    }
}
