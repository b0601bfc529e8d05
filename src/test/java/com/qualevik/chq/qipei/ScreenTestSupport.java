package com.qualevik.chq.qipei;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** What the screen tests share: the server stand-in answers on other threads, the screens on the main looper. */
public final class ScreenTestSupport {

    /** Runs the main looper until the condition holds, then checks it. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }
}
