// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMConversation): every message sent to or received from
// one peer, and how many received ones are unread.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unread;

    EMConversation(String userName) {
        this.userName = userName;
    }

    synchronized void addMessage(EMMessage message, boolean received) {
        messages.add(message);
        if (received) unread++;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }
}
