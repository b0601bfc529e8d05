// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMChatOptions): notifier options kept by the chat service.
package com.easemob.chat;

public class EMChatOptions {
    private boolean notificationEnable = true, noticeBySound = true, noticedByVibrate = true, useSpeaker = true;

    public void setNotificationEnable(boolean value) {
        notificationEnable = value;
    }

    public void setNoticeBySound(boolean value) {
        noticeBySound = value;
    }

    public void setNoticedByVibrate(boolean value) {
        noticedByVibrate = value;
    }

    public void setUseSpeaker(boolean value) {
        useSpeaker = value;
    }
}
