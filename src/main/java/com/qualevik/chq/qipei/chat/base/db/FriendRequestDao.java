/*
 * Stores and reads the friend requests of the logged-in chat user in chat.db's friend_request
 * table. Every row is filed under the current owner name from the shared ChatHelper, so each user
 * sees only their own requests. The status is kept as the enum name and turned back into an
 * InviteMessageStatus when read.
 */
package com.qualevik.chq.qipei.chat.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.InviteMessageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests received by the logged-in chat user, in the friend_request table of chat.db.
 */
public class FriendRequestDao {
    private final Context context;

    public FriendRequestDao(Context context) {
        this.context = context;
    }

    /**
     * Asks the shared ChatHelper, initialising it with this context if it has none yet; never
     * returns null, so the owner column and query argument always get a string.
     */
    private String owner() {
        String owner = ChatHelper.getInstance(context).getUserName();
        return owner == null ? "" : owner;
    }

    public void saveRequest(FriendInviteMessage msg) {
        ContentValues values = new ContentValues();
        values.put("owner", owner());
        values.put("from_user", msg.getFrom());
        values.put("time", msg.getTime());
        values.put("reason", msg.getReason());
        // Stored as the enum name so valueOf can read it back; a null status stays null.
        values.put("status", msg.getStatus() == null ? null : msg.getStatus().name());
        values.put("group_id", msg.getGroupId());
        // A plain insert, so a repeated request from the same sender adds another row.
        ChatHelper.openDb(context).insert("friend_request", null, values);
    }

    public void deleteFriendRequest(String from) {
        // Removes every row from that sender for the current owner, repeats included.
        ChatHelper.openDb(context).delete("friend_request", "owner = ? AND from_user = ?", new String[]{owner(), from});
    }

    /** Oldest first. */
    public List<FriendInviteMessage> getAllFriendRequests() {
        List<FriendInviteMessage> list = new ArrayList<FriendInviteMessage>();
        Cursor c = ChatHelper.openDb(context).rawQuery("SELECT from_user, time, reason, status, group_id"
                + " FROM friend_request WHERE owner = ? ORDER BY time", new String[]{owner()});
        while (c.moveToNext()) {
            FriendInviteMessage msg = new FriendInviteMessage();
            msg.setFrom(c.getString(0));
            msg.setTime(c.getLong(1));
            msg.setReason(c.getString(2));
            // Rows with a null status are read back as null rather than passed to valueOf.
            msg.setStatus(c.isNull(3) ? null : InviteMessageStatus.valueOf(c.getString(3)));
            msg.setGroupId(c.getString(4));
            list.add(msg);
        }
        c.close();
        return list;
    }
}
