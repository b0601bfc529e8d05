/*
 * Process-wide entry to chat notice settings and new-message handling. It creates one
 * MessageManager that calls back into it for the settings, and it builds NoticeSettings over the
 * context kept by the shared ChatHelper.
 */
package com.qualevik.chq.qipei.chat.core.controller;

import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.core.model.NoticeSettings;

/**
 * Entry to the app's chat settings and new-message handling, over the application context ChatHelper keeps.
 */
public class ChatManager {
    private static ChatManager instance;
    /**
     * Created with this instance, so getMessageManager always returns the same object.
     */
    private final MessageManager messageManager = new MessageManager(this);

    public static synchronized ChatManager getInstance() {
        if (instance == null) instance = new ChatManager();
        return instance;
    }

    public NoticeSettings getNoticeSettings() {
        // A new object on each call reads the preferences directly, so no setting is cached here;
        // it needs ChatHelper to have been given a context.
        return new NoticeSettings(ChatHelper.getInstance().getContext());
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }
}
