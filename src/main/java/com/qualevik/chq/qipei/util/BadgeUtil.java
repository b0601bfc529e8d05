/*
 * Sets the unread count on the app icon by broadcasting the badge-count intent with this package
 * and its launcher activity's class name.
 */
package com.qualevik.chq.qipei.util;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标（未读消息数）
 */
public class BadgeUtil {

    /**
     * 通过启动器的角标广播设置未读数，0为清除
     */
    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch component there is no class name to send, so no broadcast goes out.
        if (launch == null || launch.getComponent() == null)
            return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 goes out as 0, which clears the badge.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
