/*
 * Reports the result of the repeated login only to the log.
 */
package com.qualevik.chq.qipei.chat;

import com.easemob.EMCallBack;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Logs the outcome of the chat login that ChatHelper.init repeats for a stored login.
 */
class ChatHelperLoginCallback implements EMCallBack {
    private static final String TAG = ChatHelper.class.getSimpleName();

    @Override
    public void onSuccess() {
        Logger.d(TAG, "chat login restored");
    }

    @Override
    public void onError(int code, String message) {
        // The error code is not logged, only the message.
        Logger.error(TAG, "chat login failed: " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
