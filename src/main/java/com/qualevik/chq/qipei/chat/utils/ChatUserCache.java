package com.qualevik.chq.qipei.chat.utils;

import android.content.Context;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.domain.User;

import java.util.Hashtable;
import java.util.Map;

/**
 * Chat users met so far (nick and head for the chat screens), by user name.
 */
public class ChatUserCache {
    private static final Map<String, User> users = new Hashtable<String, User>();

    public static void put(String userName, User user) {
        users.put(userName, user);
    }

    public static void saveUser(User user, Context context) {
        new ChatHelper(context).saveUser(user);
    }

    /**
     * After the chat login: the contacts the chat service holds for the user are stored as contacts and joined to
     * the contact map.
     */
    public static void init(Context context) throws EaseMobException {
        ChatHelper store = new ChatHelper(context);
        Map<String, User> contacts = ChatHelper.getInstance(context).getContactMap();
        for (String name : EMContactManager.getInstance().getContactUserNames()) {
            User user = users.containsKey(name) ? users.get(name) : new User(name);
            store.saveContact(user);
            if (!contacts.containsKey(name)) contacts.put(name, user);
        }
    }
}
