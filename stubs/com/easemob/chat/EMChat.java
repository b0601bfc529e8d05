// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMChat): the app tells the chat service it is ready for
// events. The in-process service delivers events at once, so there is nothing to hold back or release.
package com.easemob.chat;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void setAppInited() {
    }
}
