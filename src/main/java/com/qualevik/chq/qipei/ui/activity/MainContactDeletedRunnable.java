package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;

import java.util.List;

final class MainContactDeletedRunnable
    implements Runnable
{

    MainContactDeletedRunnable(MainContactListener maincontactlistener, List list)
    {
        listener = maincontactlistener;
        users = list;
    }

    public void run()
    {
        // This resource string is appended to the username in the short toast.
        String removedText = listener.activity.getResources().getString(R.string.have_you_removed);
        // close an open chat with a contact that was just removed
        if(ChatActivity.current != null && users.contains(ChatActivity.current.getUsername()))
        {
            Toast.makeText(listener.activity.context, ChatActivity.current.getUsername() + removedText, Toast.LENGTH_SHORT).show();
            ChatActivity.current.finish();
        }
        // Unread counts are refreshed whether or not a chat was closed.
        listener.activity.refreshUnreadCount();
    }

    final MainContactListener listener;
    final List users;
}
