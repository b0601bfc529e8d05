/*
 * Holds one shared chat session and serves every chat table through one static database
 * connection. getInstance creates the shared object, and getInstance(Context) or init give it an
 * application context. After that, the user name and password are read lazily from the "chat"
 * preferences and cached. getContactMap builds its map once from chat_contact joined with
 * chat_user, plus the two list entries. setUserName (with a different name), logout and init drop
 * the map so the next call rebuilds it. saveUser, saveContact and deleteContact write to the
 * tables only and leave a map that is already built untouched.
 */
package com.qualevik.chq.qipei.chat;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.qualevik.chq.qipei.chat.base.db.FriendRequestDao;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.InviteMessageStatus;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.util.Logger;

import java.util.Hashtable;
import java.util.Map;

/**
 * The chat session and the local store of chat users. The instance made by QiPeiApplication (getInstance) holds the
 * chat login (user name and password, kept in the "chat" preferences) and the contact map of that user, which also
 * carries the two list entries "item_new_friends" (unread = pending friend requests) and "item_groups". Instances made
 * with a Context are used as the store: chat_user keeps nick and head of every chat user met (company owners),
 * chat_contact the contacts of each chat user, both in chat.db.
 */
public class ChatHelper {

    private static final String TAG = ChatHelper.class.getSimpleName();
    private static final String NEW_FRIENDS = "item_new_friends", GROUPS = "item_groups";
    /**
     * Assigned by the no-argument constructor rather than by getInstance, so any new ChatHelper()
     * replaces the shared instance.
     */
    private static ChatHelper instance;
    /**
     * One connection shared by all instances and by FriendRequestDao; openDb reopens it only when
     * a different application context asks for it.
     */
    private static SQLiteDatabase db;
    private static Context dbContext;

    private Context context;
    private String userName, password;
    private Map<String, User> contacts;

    /**
     * getInstance relies on this side effect: it discards the new object and returns this field.
     */
    public ChatHelper() {
        instance = this;
    }

    /**
     * Leaves the shared instance alone; such an instance keeps only the application context, so it
     * can reach chat.db and the preferences but starts with no cached login.
     */
    public ChatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChatHelper getInstance() {
        if (instance == null) new ChatHelper();
        return instance;
    }

    /**
     * Initialises the shared instance only while it has no context, so only the first such call
     * runs init; later calls return it unchanged whatever context they pass.
     */
    public static ChatHelper getInstance(Context context) {
        ChatHelper helper = getInstance();
        if (helper.context == null) helper.init(context);
        return helper;
    }

    /**
     * Keeps the application context and, when a chat login is stored, logs in to the chat service again.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        // Clears the cached values so that isLoggedIn rereads both from the preferences of this
        // context.
        userName = password = null;
        contacts = null;
        // isLoggedIn has already filled the password field through getPassword, which is why the
        // field can be passed here; the result of the login reaches only ChatHelperLoginCallback.
        if (isLoggedIn()) EMChatManager.getInstance().login(getUserName(), password, new ChatHelperLoginCallback());
    }

    public Context getContext() {
        return context;
    }

    /** chat.db of this application, its tables created on first use; FriendRequestDao shares it. */
    public static synchronized SQLiteDatabase openDb(Context context) {
        Context app = context.getApplicationContext();
        // Compares contexts by identity; the CREATE TABLE statements below run once per opening
        // and leave existing tables as they are.
        if (db != null && dbContext == app) return db;
        db = app.openOrCreateDatabase("chat.db", Context.MODE_PRIVATE, null);
        dbContext = app;
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_user (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_contact (owner TEXT, username TEXT, PRIMARY KEY (owner, username))");
        // friend_request has no key, so every saveRequest adds a row, even for a sender already
        // stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS friend_request (owner TEXT, from_user TEXT, time INTEGER, reason TEXT,"
                + " status TEXT, group_id TEXT)");
        return db;
    }

    /**
     * Needs a non-null context; every caller checks context first.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("chat", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return getUserName() != null && getPassword() != null;
    }

    public synchronized String getUserName() {
        // Only a non-null value is cached, so while nothing is stored each call reads the
        // preferences again; with no context it returns null without reading.
        if (userName == null && context != null) userName = prefs().getString("username", null);
        return userName;
    }

    /** A new user name drops the contact map, so the next getContactMap loads that user's contacts. */
    public synchronized void setUserName(String userName) {
        // A null name keeps the map, and so does the same name set again. A different name drops
        // it: setting "b" while "a" is stored makes the next getContactMap load b's contacts. The
        // stored preference is overwritten in every case, null included.
        if (userName != null && !userName.equals(getUserName())) contacts = null;
        this.userName = userName;
        if (context != null) prefs().edit().putString("username", userName).commit();
    }

    private synchronized String getPassword() {
        if (password == null && context != null) password = prefs().getString("password", null);
        return password;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
        if (context != null) prefs().edit().putString("password", password).commit();
    }

    /**
     * Forgets the password and the contact map, then logs out of the chat service, which reports to callback.
     */
    public void logout(EMCallBack callback) {
        // Clearing the password alone makes isLoggedIn false, so init won't log in again; the user
        // name stays stored.
        setPassword(null);
        synchronized (this) {
            contacts = null;
        }
        EMChatManager.getInstance().logout(callback);
    }

    public synchronized Map<String, User> getContactMap() {
        // Callers get the live Hashtable, so their edits (ChatMainActivity removes deleted
        // contacts from it) show in later calls until the map is dropped.
        if (contacts == null) {
            contacts = new Hashtable<String, User>();
            // Without a context or user name the empty map is still cached, until setUserName with
            // a different name, logout or init clears it.
            if (context != null && getUserName() != null) {
                // LEFT JOIN keeps contacts that have no chat_user row; their nick and avatar come
                // back null.
                Cursor c = openDb(context).rawQuery("SELECT c.username, u.nick, u.avatar FROM chat_contact c"
                        + " LEFT JOIN chat_user u ON u.username = c.username WHERE c.owner = ?", new String[]{userName});
                while (c.moveToNext()) {
                    User user = new User(c.getString(0));
                    user.setNick(c.getString(1));
                    user.setAvatar(c.getString(2));
                    contacts.put(user.getUsername(), user);
                }
                c.close();
                User newFriends = new User(NEW_FRIENDS);
                newFriends.setNick("申请与通知");
                // Counts only requests whose status is BEINVITEED; for example, three stored
                // requests of which one is BEINVITEED give an unread count of 1, and requests with
                // a null status never count.
                for (FriendInviteMessage msg : new FriendRequestDao(context).getAllFriendRequests())
                    if (msg.getStatus() == InviteMessageStatus.BEINVITEED)
                        newFriends.setUnreadCount(newFriends.getUnreadCount() + 1);
                // These entries are put after the contacts, so they replace any contact stored
                // under the same key.
                contacts.put(NEW_FRIENDS, newFriends);
                User groups = new User(GROUPS);
                groups.setNick("群聊");
                contacts.put(GROUPS, groups);
            }
        }
        return contacts;
    }

    public boolean isContact(String userName) {
        return getContactMap().containsKey(userName);
    }

    /** True while the user is not in chat_user yet. */
    public boolean shouldSaveUser(String userName) {
        // Checks only that the key exists; a row whose nick is null still counts as saved.
        Cursor c = openDb(context).rawQuery("SELECT 1 FROM chat_user WHERE username = ?", new String[]{userName});
        boolean missing = !c.moveToFirst();
        c.close();
        return missing;
    }

    /** Stores the user, or updates the nick and head it carries (a null one keeps the stored value). */
    public void saveUser(User user) {
        SQLiteDatabase db = openDb(context);
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        // An insert of the name alone, ignored if the row exists, followed by the update gives
        // insert-or-update without clearing columns. For example, stored nick "A" plus a user with
        // nick null and avatar "x" leaves nick "A" and sets avatar "x".
        db.insertWithOnConflict("chat_user", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        db.execSQL("UPDATE chat_user SET nick = coalesce(?, nick), avatar = coalesce(?, avatar) WHERE username = ?",
                new Object[]{user.getNick(), user.getAvatar(), user.getUsername()});
        Logger.d(TAG, "saved chat user " + user.getUsername());
    }

    /** Stores the user and makes it a contact of the logged-in chat user. */
    public void saveContact(User user) {
        saveUser(user);
        // The user row is saved even when no one is logged in; only the contact link needs an
        // owner.
        if (getUserName() == null) return;
        ContentValues values = new ContentValues();
        values.put("owner", getUserName());
        values.put("username", user.getUsername());
        // The (owner, username) key with CONFLICT_IGNORE makes saving an existing contact a no-op;
        // the cached contact map is not updated here.
        openDb(context).insertWithOnConflict("chat_contact", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void deleteContact(String userName) {
        if (getUserName() == null) return;
        // Removes the table row only; the cached contact map keeps the user until it is rebuilt or
        // the caller removes the entry.
        openDb(context).delete("chat_contact", "owner = ? AND username = ?", new String[]{getUserName(), userName});
    }
}
