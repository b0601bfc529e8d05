// Stand-in for xUtils 2 com.lidroid.xutils.BitmapUtils: loads a picture from an http(s) URL (kept in the disk
// cache directory) or a local file path on a background thread and hands it to the callback on the main thread,
// with default loading/failed images and a decoding config.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    // The uri each view was last asked to show: a late result for an older uri (recycled rows) is dropped.
    private static final Map<View, String> CURRENT = Collections.synchronizedMap(new WeakHashMap<View, String>());

    private final Context context;
    private final File diskCacheDir;
    private int loadingImage;
    private int failedImage;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private boolean paused;
    private final List<Runnable> held = new ArrayList<Runnable>();

    public BitmapUtils(Context context, String diskCacheDir) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = diskCacheDir != null ? new File(diskCacheDir) : context.getCacheDir();
    }

    /** Default image shown while loading. */
    public void configDefaultLoadingImage(int drawableId) {
        loadingImage = drawableId;
    }

    /** Image shown when loading fails. */
    public void configDefaultLoadFailedImage(int drawableId) {
        failedImage = drawableId;
    }

    public void configDefaultBitmapConfig(Bitmap.Config config) {
        this.config = config;
    }

    /** Displays uri (http URL or file path) in view through callBack. */
    public <T extends View> void display(final T view, final String uri, final BitmapLoadCallBack<T> callBack) {
        if (view == null || callBack == null) return;
        CURRENT.put(view, uri == null ? "" : uri);
        final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        if (uri == null || uri.length() == 0) {
            callBack.onLoadFailed(view, uri, failedImage != 0 ? context.getResources().getDrawable(failedImage) : null);
            return;
        }
        Bitmap cached = CACHE.get(uri);
        if (cached != null) {
            callBack.onLoadCompleted(view, uri, cached, displayConfig, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        if (loadingImage != 0 && view instanceof ImageView) ((ImageView) view).setImageResource(loadingImage);
        callBack.onLoadStarted(view, uri, displayConfig);
        final int width = view.getWidth(), height = view.getHeight();
        submit(new Runnable() {
            public void run() {
                if (!uri.equals(CURRENT.get(view))) return;
                BitmapLoadFrom from = BitmapLoadFrom.URI;
                Bitmap bitmap = null;
                try {
                    File file;
                    if (uri.startsWith("http://") || uri.startsWith("https://")) {
                        // The cache file is named by the URL's MD5 and never evicted, unlike the
                        // size-limited disk cache of xUtils.
                        file = new File(diskCacheDir, md5(uri));
                        if (file.isFile()) from = BitmapLoadFrom.DISK_CACHE;
                        else download(uri, file);
                    } else {
                        file = new File(uri);
                    }
                    bitmap = decode(file, width, height);
                } catch (Exception e) {
                    Log.w("BitmapUtils", "load failed: " + uri, e);
                }
                if (bitmap != null) CACHE.put(uri, bitmap);
                final Bitmap result = bitmap;
                final BitmapLoadFrom loadedFrom = from;
                MAIN.post(new Runnable() {
                    public void run() {
                        if (!uri.equals(CURRENT.get(view))) return;
                        if (result != null) callBack.onLoadCompleted(view, uri, result, displayConfig, loadedFrom);
                        else callBack.onLoadFailed(view, uri,
                                failedImage != 0 ? context.getResources().getDrawable(failedImage) : null);
                    }
                });
            }
        });
    }

    /** Used by the pause-on-scroll listener: loads asked for while paused wait for resumeTasks(). */
    public synchronized void pauseTasks() {
        // Tasks already handed to the pool still run; in xUtils a load task that has started waits
        // while loading is paused.
        paused = true;
    }

    public synchronized void resumeTasks() {
        paused = false;
        for (Runnable r : held) POOL.execute(r);
        held.clear();
    }

    private synchronized void submit(Runnable task) {
        if (paused) held.add(task);
        else POOL.execute(task);
    }

    private void download(String uri, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + uri);
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                out.close();
                in.close();
            }
            if (!tmp.renameTo(file)) throw new IOException("cannot write " + file);
        } finally {
            conn.disconnect();
        }
    }

    // Decodes at most about the view's size (the screen's when the view is not laid out yet).
    private Bitmap decode(File file, int width, int height) throws IOException {
        byte[] data = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(data);
        } finally {
            in.close();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxW = width > 0 ? width : dm.widthPixels, maxH = height > 0 ? height : dm.heightPixels;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= maxW && opts.outHeight / (sample * 2) >= maxH) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        opts.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
