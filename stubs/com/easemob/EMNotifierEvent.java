// Stand-in for the EaseMob chat SDK 2.x (com.easemob.EMNotifierEvent): a chat event and its data (the EMMessage).
package com.easemob;

public class EMNotifierEvent {
    public enum Event { EventNewMessage, EventOfflineMessage }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
