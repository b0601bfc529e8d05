// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMGroupManager): the in-process chat service has no groups,
// so loading them finds none.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}
