// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMChatManager): an in-process chat service. Login succeeds
// for any non-empty user/password pair; each user's conversations are kept in memory for the process' life; a message
// sent is stored in the conversation with its receiver, a message received (receiveMessage: the chat server's
// delivery) in the one with its sender, unread, and is passed to the listeners registered for EventNewMessage.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private EMChatOptions options = new EMChatOptions();
    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * The callback runs at once on the caller's thread, before login returns; the EaseMob SDK logs
     * in on its own thread and calls back from there.
     */
    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(-1, "用户名或密码为空");
            return;
        }
        synchronized (this) {
            currentUser = user;
        }
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * The nick is dropped and nothing is sent anywhere; the result only tells whether a user is
     * logged in.
     */
    public boolean updateCurrentUserNick(String nick) {
        return getCurrentUser() != null;
    }

    /** The conversations live in memory already. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String userName) {
        Map<String, EMConversation> mine = conversations.get(currentUser);
        if (mine == null) conversations.put(currentUser, mine = new HashMap<String, EMConversation>());
        EMConversation conversation = mine.get(userName);
        if (conversation == null) mine.put(userName, conversation = new EMConversation(userName));
        return conversation;
    }

    /** The logged-in user's conversations by peer user name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> mine = conversations.get(currentUser);
        return mine == null ? new HashMap<String, EMConversation>() : new HashMap<String, EMConversation>(mine);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        Map<String, EMConversation> mine = conversations.get(currentUser);
        if (mine != null)
            for (EMConversation conversation : mine.values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    /**
     * As with login, the callback runs synchronously on the caller's thread here, not on an SDK
     * thread.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (getCurrentUser() == null) {
            callback.onError(-1, "未登录聊天服务器");
            return;
        }
        getConversation(message.getTo()).addMessage(message, false);
        callback.onSuccess();
    }

    public void receiveMessage(EMMessage message) {
        if (getCurrentUser() == null || EMContactManager.getInstance().getBlackListUsernames().contains(message.getFrom()))
            return;
        getConversation(message.getFrom()).addMessage(message, true);
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : listeners.entrySet())
                if (e.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) targets.add(e.getKey());
        }
        for (EMEventListener listener : targets)
            listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMChatOptions getChatOptions() {
        return options;
    }

    public synchronized void setChatOptions(EMChatOptions options) {
        this.options = options;
    }
}
