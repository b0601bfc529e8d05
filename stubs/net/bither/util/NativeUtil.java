// Stand-in for bither's net.bither.util.NativeUtil (libjpeg through JNI): writes the bitmap, turned by the
// given degrees, as a JPEG file with Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    public static void compressBitmap(Bitmap bitmap, String fileName, boolean optimize, int degree) {
        Bitmap out = bitmap;
        if (degree % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try {
            FileOutputStream stream = new FileOutputStream(fileName);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            Log.e("NativeUtil", "cannot write " + fileName, e);
        }
    }
}
