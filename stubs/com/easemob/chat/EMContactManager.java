// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMContactManager): each logged-in user's contacts and black
// list, kept in memory by the in-process chat service. The invited peer is not in this process, so an invitation is
// taken as accepted at once: the contact listener hears onContactAgreed and onContactAdded.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
    private final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();
    private EMContactListener listener;

    public static EMContactManager getInstance() {
        return instance;
    }

    private static String me() throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) throw new EaseMobException("未登录聊天服务器");
        return me;
    }

    private static List<String> of(Map<String, List<String>> lists, String owner) {
        List<String> list = lists.get(owner);
        if (list == null) lists.put(owner, list = new ArrayList<String>());
        return list;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the in-memory list at once; in the SDK this call asks the chat server and blocks until
     * it answers.
     */
    public List<String> getContactUserNames() throws EaseMobException {
        String me = me();
        synchronized (this) {
            return new ArrayList<String>(of(contacts, me));
        }
    }

    public List<String> getBlackListUsernames() {
        String me = EMChatManager.getInstance().getCurrentUser();
        synchronized (this) {
            return me == null ? new ArrayList<String>() : new ArrayList<String>(of(blackLists, me));
        }
    }

    public void addContact(String user, String reason) throws EaseMobException {
        String me = me();
        if (user == null || user.isEmpty() || user.equals(me)) throw new EaseMobException("不能添加自己为好友");
        synchronized (this) {
            if (of(contacts, me).contains(user)) throw new EaseMobException("此用户已是你的好友");
            of(contacts, me).add(user);
        }
        EMContactListener l = listener;
        if (l != null) {
            l.onContactAgreed(user);
            l.onContactAdded(Collections.singletonList(user));
        }
    }

    public void deleteContact(String user) throws EaseMobException {
        String me = me();
        synchronized (this) {
            of(contacts, me).remove(user);
            of(blackLists, me).remove(user);
        }
    }

    public void addUserToBlackList(String user) throws EaseMobException {
        String me = me();
        synchronized (this) {
            if (!of(blackLists, me).contains(user)) of(blackLists, me).add(user);
        }
    }

    public void deleteUserFromBlackList(String user) throws EaseMobException {
        String me = me();
        synchronized (this) {
            of(blackLists, me).remove(user);
        }
    }
}
