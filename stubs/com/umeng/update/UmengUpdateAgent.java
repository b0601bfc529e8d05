// Stand-in for Umeng update's com.umeng.update.UmengUpdateAgent: every check answers "no update" (status 1)
// to the update listener on the main thread, so no dialog is ever shown.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    /** Update only on wifi. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** Automatic update check. */
    public static void update(Context context) {
        answerNoUpdate();
    }

    /** Manual update check. */
    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    /** Whether a found update pops up its dialog by itself. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** No dialog is ever shown, so its buttons are never clicked. */
    public static void setDialogListener(UmengDialogButtonListener dialogListener) {
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    // Posted, so a listener set right after the check call gets the answer.
    private static void answerNoUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onUpdateReturned(1, null);
            }
        });
    }
}
