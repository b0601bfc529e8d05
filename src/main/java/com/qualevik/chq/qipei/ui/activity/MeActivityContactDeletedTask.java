/*
 * Runnable built by MeActivityContactListener after contacts are deleted: it reaches the activity
 * through the listener, closes the open ChatActivity if its user was deleted, then refreshes the
 * message badge.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;

import java.util.List;

class MeActivityContactDeletedTask implements Runnable {
    final MeActivityContactListener listener;
    final List deletedContacts;

    MeActivityContactDeletedTask(MeActivityContactListener listener, List usernameList) {
        this.listener = listener;
        deletedContacts = usernameList;
    }

    @Override
    public void run() {
        String removedText = listener.activity.getResources().getString(R.string.have_you_removed);
        // Skipped when no chat is open; a matching chat gets a toast naming the user before it is
        // finished.
        if (ChatActivity.current != null && deletedContacts.contains(ChatActivity.current.getUsername()))
        {
            Toast.makeText(listener.activity.context, ChatActivity.current.getUsername() + removedText, Toast.LENGTH_SHORT).show();
            ChatActivity.current.finish();
        }
        listener.activity.refreshMessageBadge();
    }
}
