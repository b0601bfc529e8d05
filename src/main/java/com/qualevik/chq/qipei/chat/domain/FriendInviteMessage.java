package com.qualevik.chq.qipei.chat.domain;

/**
 * A friend request or its answer, from one chat user. groupId is null for person-to-person requests.
 */
public class FriendInviteMessage {
    private String from;
    private long time;
    private String reason;
    private InviteMessageStatus status;
    private String groupId;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
