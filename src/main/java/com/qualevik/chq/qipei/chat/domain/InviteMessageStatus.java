package com.qualevik.chq.qipei.chat.domain;

/**
 * State of a friend request: BEINVITEED, someone asked to become a contact; BEAGREED, someone accepted the user's
 * request.
 */
public enum InviteMessageStatus {
    BEINVITEED, BEAGREED
}
