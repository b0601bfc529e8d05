/*
 * Helpers shared by the screen tests. startServer is called in each test's setup to give it a
 * fresh server and request queue. logIn stores a seed account as the current user. waitFor spins
 * the Robolectric main looper until work on other threads has come back to it. pull plays a
 * two-event drag on a list.
 */
package com.qualevik.chq.qipei;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.RequestQueue;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.orm.App_userModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.Server;

/** What the screen tests share: the server stand-in answers on other threads, the screens on the main looper. */
public final class ScreenTestSupport {

    /**
     * Starts the server stand-in on a free loopback port, points the app at it, readies the app's preferences with
     * no user cached, returns the app's context. The app's request queue of an earlier test is stopped and dropped:
     * a request whose answer was still waiting on the cleared main looper never finishes, and Volley would hold a
     * later request for the same URL behind it. The new queue is made on the main thread, as the app's start makes
     * it; made by a screen's first request on a background thread, it now and then took no request at all.
     */
    public static Context startServer() throws Exception {
        // requestQueue is a private static field of RequestManager, so it is reached by
        // reflection.
        Field queue = RequestManager.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        if (queue.get(null) != null) {
            ((RequestQueue) queue.get(null)).stop();
            // Clearing the field lets RequestManager.init below build a new queue instead of
            // keeping the stopped one.
            queue.set(null, null);
        }
        // Server.start(0) takes any free port and returns it. The property is set before init so
        // the app builds its URLs against this server.
        System.setProperty("qipei.server", "http://127.0.0.1:" + Server.start(0) + "/");
        Context context = RuntimeEnvironment.getApplication();
        RequestManager.init(context);
        AppPreferences.init(context);
        // Drops any cached user, so the next lookup reads preferences, which have no login yet.
        QiPeiApplication.clearCurrentUser();
        return context;
    }

    /** Stores a seed account as the logged-in user with the server's session key, as a login leaves it; returns the key. */
    public static String logIn(Context context, long id, String userName, String nickname, int type) {
        App_userModel me = new App_userModel();
        me.id = id;
        me.user_name = userName;
        me.nickname = nickname;
        me.type = type;
        AppPreferences.getDbHelper(context).save(me);
        AppPreferences.setLatestLoginId(context, id);
        // The session key comes from the server for this user name, so its later requests are
        // accepted.
        String key = Server.session(userName);
        AppPreferences.setSessionKey(context, key);
        // Cleared after the new id is stored, so the next getCurrentUser loads this account.
        QiPeiApplication.clearCurrentUser();
        return key;
    }

    /** Runs the main looper until the condition holds, then checks it. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 25 ms, about five seconds. The sleep gives server and network
        // threads time to post their answers.
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // This fails the test when the condition never became true in time.
        assertTrue(done.call());
    }

    /** A finger drag on a pull-to-refresh list: down positive pulls from the top, negative from the bottom. */
    public static void pull(View list, float dy) {
        // Down at (10, 400) and up 10 ms later at y 400 + dy, with no move events between. For
        // example, dy 300 lifts at y 700.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
    }
}
