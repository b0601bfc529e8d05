/*
 * Result of a sent text: on success it refreshes the sending chat page's messages, and on failure
 * it logs the reason and shows it in a toast. Both are posted to the UI thread because the
 * callback may come on another thread.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.widget.Toast;

import com.easemob.EMCallBack;
import com.qualevik.chq.qipei.util.Logger;

/**
 * 发送消息的结果：成功后在UI线程刷新消息列表，失败时提示原因。
 */
class ChatActivitySendCallback implements EMCallBack {
    /**
     * The page that sent the message; its list is refreshed even if the user has left it.
     */
    final ChatActivity activity;

    ChatActivitySendCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.refreshMessages();
            }
        });
    }

    @Override
    public void onError(int code, final String message) {
        Logger.error(ChatActivity.class.getSimpleName(), "send failed: " + message);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "发送失败：" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
