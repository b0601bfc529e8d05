/*
 * Runs on ScratchThread's looper and measures how much of the scratch bitmap is cleared, for the
 * latest move only. Past the threshold it reports the view's red envelope to its listener.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.qualevik.chq.qipei.util.Logger;

class ScratchPixelHandler extends Handler {
    final ScratchThread owner;

    ScratchPixelHandler(ScratchThread owner) {
        super();
        this.owner = owner;
    }

    // Counts the transparent pixels of the scratch layer and reports the
    // red envelope once more than 70% has been scratched off
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        Integer moveId = (Integer) msg.obj;
        // Messages whose id is not the view's current moveCount are skipped, so only the newest
        // move is measured.
        if (moveId == owner.view.moveCount) {
            // Holds the bitmap's lock while copying its pixels into a buffer allocated once, at
            // width times height.
            synchronized (owner.view.bitmap) {
                if (owner.view.pixelBuffer == null) {
                    owner.view.pixelBuffer = new int[
                            owner.view.bitmap.getWidth() * owner.view.bitmap.getHeight()];
                }
                owner.view.bitmap.getPixels(
                        owner.view.pixelBuffer, 0,
                        owner.view.bitmapWidth, 0, 0,
                        owner.view.bitmapWidth, owner.view.bitmapHeight);
            }

            int len = owner.view.pixelBuffer.length;
            int clearedPixels = 0;
            for (int i = 0; i < len; i ++) {
                if (owner.view.pixelBuffer[i] == 0) {
                    clearedPixels ++;
                }
            }
            double rate = (double)clearedPixels / len;
            Logger.d(GuaGuaLeView.TAG, "百分比:" + (rate * 100));
            // Only pixels equal to 0 count as cleared. For example, a 200 by 100 layer with 14001
            // such pixels gives 70.005 and fires; exactly 14000 gives 70.0 and does not.
            if (rate * 100 > 70) {
                owner.view.resultListener.onRedEnvelope(owner.view.redEnvelope);
            }
        }

    }
}
