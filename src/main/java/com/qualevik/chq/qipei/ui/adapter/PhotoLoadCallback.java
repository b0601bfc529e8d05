/*
 * Sets a loaded bitmap only when the first extra parameter equals the image view's tag path, so a
 * view recycled for another photo is not overwritten; mismatches and null views or bitmaps are
 * only logged under the adapter's logTag.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.qualevik.chq.qipei.util.pickphotoutil.ImageCallback;

class PhotoLoadCallback implements ImageCallback {
    final PhotoGridAdapter owner;

    PhotoLoadCallback(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(ImageView image, Bitmap bitmap, Object... params) {
        if (image != null && bitmap != null) {
            String path = (String) params[0];
            if (path != null && path.equals((String) image.getTag())) {
                image.setImageBitmap(bitmap);
            } else {
                Log.e(owner.logTag, "callback, bmp not match");
            }
        } else {
            Log.e(owner.logTag, "callback, bmp null");
        }
    }

}
