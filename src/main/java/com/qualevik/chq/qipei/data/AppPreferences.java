/*
 * Static store for app-wide settings and shared state: every setter and getter reads or writes one
 * key in the SharedPreferences file named by prefsName, while init opens the LiteOrm database and
 * parses the bundled city asset into cityList. Getters fall back to fixed defaults for keys never
 * written; the session key and sign date fall back to null and the login id to -1. Search history
 * is one comma-joined string that addSearchHistory writes and getSearchHistory reads back newest
 * first.
 */
package com.qualevik.chq.qipei.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.qualevik.chq.qipei.model.city.CityParser;
import com.qualevik.chq.qipei.model.city.ProvinceModel;
import com.qualevik.chq.qipei.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;

public class AppPreferences {

    /**
     * Province tree, assigned here only by loadCities; it stays null until a parse succeeds, and a
     * failed parse keeps the previous value, so readers must check for null.
     */
    public static ArrayList<ProvinceModel> cityList;
    private static final String TAG = AppPreferences.class.getSimpleName();
    /**
     * The one preferences file every accessor uses; renaming it leaves all stored settings behind
     * unread.
     */
    private static String prefsName = "SYS_CONFIG";
    /**
     * Categories in display order; extendedCategories repeats them in the same order plus one
     * extra last entry, so an index into categories names the same entry in both.
     */
    public static String[] categories = new String[]{"乘用车维修", "乘用车汽配经销商", "汽车美容", "汽车装具经销商", "商用车维修", "商用车汽配经销商"};

    public static String[] extendedCategories = new String[]{"乘用车维修", "乘用车汽配经销商", "汽车美容", "汽车装具经销商", "商用车维修", "商用车汽配经销商", "示例客服"};
    /**
     * Shared LiteOrm handle, set by init or lazily by getDbHelper; both open the same database
     * file name.
     */
    private static DataBase dbHelper;

    /**
     * Opens the database, then loads cities; it calls newSingleInstance again and overwrites any
     * handle getDbHelper stored earlier.
     */
    public static void init(Context context) {
        dbHelper = LiteOrm.newSingleInstance(context, "qualevik.db");
        loadCities(context);
    }

    /**
     * Opens the handle on first use, so QiPeiApplication.getCurrentUser can query users even if
     * init has not run.
     */
    public static DataBase getDbHelper(Context context) {
        if (dbHelper == null) {
            dbHelper = LiteOrm.newSingleInstance(context, "qualevik.db");
        }
        return dbHelper;
    }

    /**
     * Any failure opening or parsing the asset is only printed, so startup goes on and cityList
     * keeps its prior value.
     */
    private static void loadCities(Context context) {
        try {
            InputStream inputStream = context.getAssets().open("city_all.xml");
            cityList = CityParser.parse(inputStream);
            // The model toString methods print only child lists and area weather codes, so this
            // log shows the nesting but no ids or names.
            Logger.d(TAG, cityList.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * History is one comma-joined string with the newest entry last. An entry equal to the term is
     * cut out whole before the term is appended again: "a,b,c" plus "b" becomes "a,c,b", while
     * "ab" stays when "a" is added. Terms must not contain commas, since the reader splits on them.
     */
    public static void addSearchHistory(Context context, String search) {
        SharedPreferences sh = context.getSharedPreferences(
                prefsName, Context.MODE_APPEND);
        Editor editor = sh.edit();
        String historyRaw = sh.getString("search_history", null);
        String history = null;
        if (historyRaw != null) {
            // Wrapping in commas lets contains and replace match whole entries, the first and last
            // included.
            String entries = "," + historyRaw + ",";
            if (entries.contains("," + search + ",")) {
                // Replacing ",b," with "," drops each separate copy, then the regex trims the
                // wrapping commas: ",a,b,c," becomes ",a,c," and then "a,c". If the term was the
                // only entry the result is empty and history becomes ",b", whose empty first piece
                // the reader skips.
                historyRaw = entries.replace("," + search + ",", ",").replaceAll("^,+|,+$", "");
            }
            history = historyRaw + "," + search;
        } else {
            history = search;
        }
        editor.putString("search_history", history);
        editor.commit();
    }

    /**
     * Walks the split array backwards so the newest entry comes first, dropping empty pieces left
     * by leading or doubled commas; no stored value gives an empty list. Example: "a,c,b" yields
     * [b, c, a].
     */
    public static ArrayList<String> getSearchHistory(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);

        ArrayList<String> searchHistory = new ArrayList<String>();
        String historyRaw = sh.getString("search_history", null);
        if (historyRaw != null) {
            String[] strs = historyRaw.split(",");
            for (int i = strs.length - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(strs[i])) {
                    searchHistory.add(strs[i]);
                }
            }
        }
        return searchHistory;
    }

    /**
     * commit writes synchronously on the calling thread, as in every setter here; a null value
     * removes the key, so getSessionKey then returns null.
     */
    public static void setSessionKey(Context context, String value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putString("SESSION_KEY", value);
        editor.commit();
    }

    public static String getSessionKey(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getString("SESSION_KEY", null);
    }

    public static void setCity(Context context, String value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putString("city", value);
        editor.commit();
    }

    /**
     * City name and city id are separate keys with separate defaults, so setting one without the
     * other leaves them out of step.
     */
    public static String getCity(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getString("city", "济南");
    }

    public static void setCityId(Context context, String value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putString("cityId", value);
        editor.commit();
    }

    public static String getCityId(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getString("cityId", "120101");
    }

    /**
     * The key spelling "rember_pwd" must stay as is; changing it makes stored choices unreadable
     * and every user falls back to true.
     */
    public static void setRememberPassword(Context context, boolean remember) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("rember_pwd", remember);
        editor.commit();
    }

    public static boolean isRememberPassword(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getBoolean("rember_pwd", true);
    }

    /**
     * Holds the id of the last logged-in user, which QiPeiApplication.getCurrentUser loads with
     * queryById; the "LeatestLoginId" spelling must likewise stay.
     */
    public static void setLatestLoginId(Context context, long id) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putLong("LeatestLoginId", id);
        editor.commit();
    }

    /**
     * -1 means no login was stored, the value QiPeiApplication.getCurrentUser treats as no user.
     */
    public static long getLatestLoginId(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getLong("LeatestLoginId", -1);
    }

    public static void setNotify(Context context, boolean value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("notify", value);
        editor.commit();
    }

    /**
     * Notify, sound and vibrate all default to true, so every alert stays on until the user turns
     * it off.
     */
    public static boolean isNotify(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getBoolean("notify", true);
    }

    public static void setSound(Context context, boolean value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("sound", value);
        editor.commit();
    }

    public static boolean isSound(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getBoolean("sound", true);
    }

    public static void setVibrate(Context context, boolean value) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("vibrate", value);
        editor.commit();
    }

    public static boolean isVibrate(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getBoolean("vibrate", true);
    }

    /**
     * Unread counters store the count as given, with no clamping or increment; all three getters
     * return 0 when unset.
     */
    public static void setFriendCircleMsgUnread(Context context, int count) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putInt("FriendCircleMsgUnread", count);
        editor.commit();
    }

    public static int getFriendCircleMsgUnread(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getInt("FriendCircleMsgUnread", 0);
    }

    public static void setCommentUnread(Context context, int count) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putInt("CommentUnread", count);
        editor.commit();
    }

    public static int getCommentUnread(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getInt("CommentUnread", 0);
    }

    public static void setPayUnread(Context context, int count) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putInt("PayUnread", count);
        editor.commit();
    }

    public static int getPayUnread(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return sh.getInt("PayUnread", 0);
    }

    /**
     * Sign date is stored and returned as an unparsed string, null until setSignDate runs.
     */
    public static String getSignDate(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return sh.getString("SignDate", null);
    }

    public static void setSignDate(Context context, String datetime) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putString("SignDate", datetime);
        editor.commit();
    }

    /**
     * The three study flags box a primitive read, so they are never null and return true until set
     * to false.
     */
    public static Boolean getShowStudyMain(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return sh.getBoolean("ShowStudyMain", true);
    }

    public static void setShowStudyMain(Context context, boolean show) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("ShowStudyMain", show);
        editor.commit();
    }

    public static Boolean getShowStudyTalk(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return sh.getBoolean("ShowStudyTalk", true);
    }

    public static void setShowStudyTalk(Context context, boolean show) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("ShowStudyTalk", show);
        editor.commit();
    }

    public static Boolean getShowStudyPublish(Context context) {
        SharedPreferences sh = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return sh.getBoolean("ShowStudyPublish", true);
    }

    public static void setShowStudyPublish(Context context, boolean show) {
        Editor editor = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND).edit();
        editor.putBoolean("ShowStudyPublish", show);
        editor.commit();
    }
}
