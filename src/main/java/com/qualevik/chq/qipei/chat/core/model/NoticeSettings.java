/*
 * Wraps the chat notice switches for one context without caching anything, so every getter reads
 * the current stored value and every setter writes it at once.
 */
package com.qualevik.chq.qipei.chat.core.model;

import android.content.Context;

import com.qualevik.chq.qipei.data.AppPreferences;

/**
 * The chat notice switches: notify, sound and vibrate are the AppPreferences flags; speaker (voice played through
 * the loudspeaker) is kept in the "chat" preferences. All default to on.
 */
public class NoticeSettings {
    private final Context context;

    public NoticeSettings(Context context) {
        this.context = context;
    }

    public boolean isNotify() {
        return AppPreferences.isNotify(context);
    }

    public void setNotify(boolean value) {
        AppPreferences.setNotify(context, value);
    }

    public boolean isSound() {
        return AppPreferences.isSound(context);
    }

    public void setSound(boolean value) {
        AppPreferences.setSound(context, value);
    }

    public boolean isVibrate() {
        return AppPreferences.isVibrate(context);
    }

    public void setVibrate(boolean value) {
        AppPreferences.setVibrate(context, value);
    }

    public boolean isSpeaker() {
        // Shares the "chat" preferences file with ChatHelper's login under its own key; defaults
        // to true when unset.
        return context.getSharedPreferences("chat", Context.MODE_PRIVATE).getBoolean("speaker", true);
    }

    public void setSpeaker(boolean value) {
        // commit writes synchronously before returning.
        context.getSharedPreferences("chat", Context.MODE_PRIVATE).edit().putBoolean("speaker", value).commit();
    }
}
