/*
 * Keeps a process-wide list of activities so that all of them can be finished at once, and adds
 * two helpers: hiding the soft keyboard and reading the app's version name. Activities must call
 * push when created and remove when destroyed, because finishAll and size see only what those
 * calls have left in the shared list.
 */
package com.qualevik.chq.qipei.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackUtil {
    private static final String TAG = ActivityStackUtil.class.getSimpleName();

    /**
     * Shared by every caller and not synchronized. A duplicate push adds a second entry, and
     * remove drops only the first matching entry.
     */
    private static List<Activity> activities = new ArrayList<Activity>();

    /**
     * 添加Activity
     *
     * @param activity
     */
    public static void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 删除Activity
     *
     * @param activity
     */
    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        // Only calls finish on each entry and removes nothing here, so entries leave the list only
        // through remove.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static int size() {
        return activities.size();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    static String[] keepActivityNames = {"ChatMainActivity", "ChatActivity", "MainActivity_", "MeActivity_"};

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            // A null or empty version name and any lookup failure both return an empty string,
            // because version starts as "".
            if (version == null || version.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            Logger.error("VersionInfo", "Exception:" + e.toString());
        }
        return version;
    }
}
