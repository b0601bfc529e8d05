/*
 * Boots the app under Robolectric with native graphics against a locally started server. It checks
 * that the launcher hands over to MainActivity_, lets the main screen load its data, and renders
 * it to a PNG.
 */
package com.qualevik.chq.qipei;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.activity.StartActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.Server;

/**
 * Starts the app on the host: the server stand-in on a free loopback port, the launcher StartActivity_ until
 * it opens the main screen, then the main screen with the server's data, saved as target/screenshot-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppScreenshot {

    @Test
    public void startTheApp() throws Exception {
        // The server address must be set before any activity is built, since the app reads it when
        // forming requests.
        System.setProperty("qipei.server", "http://127.0.0.1:" + Server.start(0) + "/");
        StartActivity_ start = Robolectric.buildActivity(StartActivity_.class).setup().get();
        // This advances the looper clock four seconds, so delayed posts of the launcher, such as
        // the hand-off to the main screen, run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(next != null && next.getComponent().getClassName().equals(MainActivity_.class.getName()));

        // Built from the launcher's own intent, so the main screen gets the extras the launcher
        // gave it.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // 80 rounds of 50 ms give about four seconds of real time for server answers to be
        // delivered and drawn.
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = main.getWindow().getDecorView().getRootView();
        // The size is fixed at 480 by 800 because nothing else lays out the window here.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the file is replaced on each run.
        try (FileOutputStream out = new FileOutputStream("target/screenshot-main.png")) {
            // compress returns false when the PNG could not be written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Main screen saved to target/screenshot-main.png");
    }
}
