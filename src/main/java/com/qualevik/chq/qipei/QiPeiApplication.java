/*
 * Application base that starts analytics, push and chat services and caches the logged-in user,
 * loading it lazily from the database by the id last stored in preferences.
 */
package com.qualevik.chq.qipei;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.Logger;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class QiPeiApplication extends Application {

    private static final String TAG = QiPeiApplication.class.getSimpleName();
    public static ChatHelper chatHelper = new ChatHelper();
    private static App_userModel currentUser;

    void initServices() {
        Logger.i(TAG, "init after inject application");
        Context context = getApplicationContext();
        MobclickAgent.updateOnlineConfig(context);
        AnalyticsConfig.enableEncrypt(true);
        MobclickAgent.openActivityDurationTrack(false);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        chatHelper.init(context);
    }

    /**
     * Returns the cached user, or on first call reads the latest login id; -1 means none is
     * stored, so null is returned and the next call tries again. Call clearCurrentUser on logout
     * so the next call reads a fresh id.
     */
    public static App_userModel getCurrentUser(Context context) {
        if (currentUser == null) {
            long latestLoginId = AppPreferences.getLatestLoginId(context);
            if (latestLoginId != -1) {
                currentUser = AppPreferences.getDbHelper(context).queryById(latestLoginId, App_userModel.class);
            }
        }
        return currentUser;
    }

    public static void clearCurrentUser() {
        currentUser = null;
    }

}
