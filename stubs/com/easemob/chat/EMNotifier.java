// Stand-in for the EaseMob chat SDK 2.x (com.easemob.chat.EMNotifier): rings/vibrates on a new message. The
// in-process chat service has no device to ring, so nothing happens.
package com.easemob.chat;

import android.content.Context;

public class EMNotifier {
    private static final EMNotifier instance = new EMNotifier();

    public static EMNotifier getInstance(Context context) {
        return instance;
    }

    public void notifyOnNewMsg() {
    }
}
