package com.qualevik.chq.qipei.chat.domain;

/**
 * A chat user: the chat user name with the nick and head picture shown for it, and its unread count in the
 * contact list.
 */
public class User {
    private final String username;
    private String nick;
    private String avatar;
    private int unreadCount;

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
