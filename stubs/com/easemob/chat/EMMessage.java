// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMMessage): a text message between two chat users.
package com.easemob.chat;

public class EMMessage {
    private final String from, to, text;
    private final long msgTime = System.currentTimeMillis();

    public EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", time:" + msgTime + ", body:" + text + "}";
    }
}
