package com.qualevik.chq.qipei;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import server.Server;

/** What the screen tests share: the server stand-in answers on other threads, the screens on the main looper. */
public final class ScreenTestSupport {

    /** Starts the server stand-in on a free loopback port, points the app at it, returns the app's context. */
    public static Context startServer() throws Exception {
        System.setProperty("qipei.server", "http://127.0.0.1:" + Server.start(0) + "/");
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, then checks it. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }
}
