/*
 * Saves, loads, decodes, compresses and deletes images, and reads their rotation. Files kept by
 * the app live in the directory from StorageUtil.getPicDir, and saveBitmap and loadBitmap take
 * names relative to it. getThumbPath chains decodeFile with saveBitmap to write a downscaled
 * thumb_ copy next to the original. decodeFile is the shared downsampling step, and compressImage
 * also uses it to overwrite a file in place. Orientation comes either from the file's EXIF data or
 * from the media store row behind a content Uri.
 */
package com.qualevik.chq.qipei.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtil {

    private final static String TAG = ImageFileUtil.class.getSimpleName();

    /**
     * 将bmp文件存储到图片文件夹
     *
     * @param bitmap   bitmap对象
     * @param savePath 文件名称
     * @return File 存储的文件
     */
    public static File saveBitmap(Bitmap bitmap, String savePath, Context mContext) {
        File file;
        String DirectoryPath = StorageUtil.getPicDir(mContext);
        File f = new File(DirectoryPath);
        // getPicDir has already created the directory, so this is a second guard. mkdir creates
        // only the last level of the path.
        if (!f.exists())
            f.mkdir();
        file = new File(DirectoryPath, savePath);
        try {
            // Writes JPEG at quality 100 whatever the file extension. On I/O failure the error is
            // only printed, and the File is still returned even though it may be empty or missing.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 从SD卡读取图片
     *
     * @return
     */
    public static Bitmap loadBitmap(Context mContext, String bitName) {
        String DirectoryPath = StorageUtil.getPicDir(mContext);
        File file = new File(DirectoryPath, bitName);
        if (file.exists()) {
            // Returns null when the file is absent or cannot be decoded.
            return BitmapFactory.decodeFile(file.getPath());
        }
        return null;
    }


    /**
     * 读取图片的旋转的角度
     *
     * @param path 图片绝对路径
     * @return 图片的旋转角度
     */
    public static int readRotation(String path) {
        int degree = 0;
        try {
            Logger.error(TAG, path);
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees. Normal, flipped, transposed or missing
            // orientation, and any read failure, all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 获得图片旋转的角度
     *
     * @param context
     * @param originUri
     * @return
     */
    public static int getImageOrientation(Context context, Uri originUri) {
        Cursor cursor = null;
        int res = 0;
        try {
            // Returns the ORIENTATION column of the first row. It returns 0 when the query finds
            // no row, returns a null cursor or throws, and the cursor is closed in every case.
            cursor = context.getContentResolver().query(originUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                res = cursor.getInt(0);
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return res;
    }


    /**
     * 产生文件名称
     *
     * @return
     */
    public static String generateFileName() {
        // Names come from the current time in milliseconds, so two calls in the same millisecond
        // produce the same name.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * 获得Bitmap的真实大小
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // From API 19 the allocated size is reported, which can exceed the pixel size when a
        // bitmap reuses a larger buffer. API 12 to 18 report the pixel byte count, and older
        // versions compute it as row bytes times height.
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }

        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }

        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 删除指定路径的图片
     */
    public static void deleteImage(String absolutePath, Context context) {
        // First looks the path up in the external images table. A match is deleted through its
        // content Uri, and counts as success only when exactly one row is removed.
        Cursor cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{absolutePath}, null);
        boolean result;
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            int deleteCount = context.getContentResolver().delete(contentUri, null, null);
            result = deleteCount == 1;
        } else {
            // Files that the media store does not know are deleted directly from disk.
            File file = new File(absolutePath);
            result = file.delete();
        }
        if (result)
            Logger.error(TAG, "删除成功:" + absolutePath);
    }

    /**
     * 读取图片，缩小到长边不超过maxSide附近（按2的倍数采样）
     */
    public static Bitmap decodeFile(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sample size doubles while halving again would keep the long side at or above
        // maxSide. For a 4000x3000 image and maxSide 1280, 4000/2=2000 qualifies and 4000/4=1000
        // does not, so the size stays at 2 and the result is 2000x1500.
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 为图片文件夹中的fileName生成缩略图
     *
     * @return 缩略图路径，原图读不出时为null
     */
    public static String getThumbPath(Context context, String fileName) {
        // getPicDir ends with a slash, so plain concatenation forms the path. The thumbnail is
        // written to the same directory as thumb_ plus the original name, and is recycled only
        // after it has been saved.
        Bitmap thumb = decodeFile(StorageUtil.getPicDir(context) + fileName, 200);
        if (thumb == null)
            return null;
        String path = saveBitmap(thumb, "thumb_" + fileName, context).getPath();
        thumb.recycle();
        return path;
    }

    /**
     * 由Uri(file://或content://)得到文件路径
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst())
                path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }

    /**
     * 把图片缩小（长边约1280）并以JPEG 80%写回原文件
     */
    public static void compressImage(String path, Context context) {
        // Decoding must finish before the output stream opens, because opening the stream
        // truncates the same file that is being read.
        Bitmap bitmap = decodeFile(path, 1280);
        if (bitmap == null)
            return;
        try {
            FileOutputStream out = new FileOutputStream(path);
            // Overwrites the original in place at JPEG quality 80. The bitmap is recycled whether
            // or not the write succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }
}
