/*
 * Reacts to a chat message that has just arrived: it logs the message and triggers the chat
 * service's new-message notification when chat notices are on.
 */
package com.qualevik.chq.qipei.chat.core.controller;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Handles a chat message that has just arrived (the chat service has already stored it in its conversation).
 */
public class MessageManager {
    private static final String TAG = MessageManager.class.getSimpleName();
    private final ChatManager chatManager;

    /**
     * Package-private; ChatManager creates the only instance.
     */
    MessageManager(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    /** Tells the user of the message unless chat notices are switched off. */
    public void addMessage(EMMessage message) {
        Logger.d(TAG, "new message " + message);
        // The switch is read for every message, so turning it off affects the very next one; sound
        // and vibrate are not checked here.
        if (chatManager.getNoticeSettings().isNotify())
            EMNotifier.getInstance(ChatHelper.getInstance().getContext()).notifyOnNewMsg();
    }
}
