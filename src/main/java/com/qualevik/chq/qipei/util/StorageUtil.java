/*
 * Resolves the app's picture directory, creating it if needed. It uses external storage when that
 * is mounted or when no context is given, and otherwise a folder under the app's private files
 * dir. The returned path always ends with a slash, which ImageFileUtil relies on when it appends
 * file names.
 */
package com.qualevik.chq.qipei.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    private final static String TAG = StorageUtil.class.getSimpleName();

    private static String LOG_PATH = "/qualevik/log";

    public static String getPicDir(Context context) {
        String path = "";
        // 界面在字段初始化时调用，此时context还为空
        if (context == null || Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getPath() + "/qualevik/pic/";
        } else {
            path = context.getFilesDir().getPath() + "/qualevik/pic/";
        }

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }
}
