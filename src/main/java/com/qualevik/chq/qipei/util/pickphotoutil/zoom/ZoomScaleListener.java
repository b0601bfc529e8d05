/*
 * Passes each step of a pinch gesture from the detector on to ZoomImageView.zoom.
 */
package com.qualevik.chq.qipei.util.pickphotoutil.zoom;

import android.view.ScaleGestureDetector;

/**
 * 把双指缩放交给ZoomImageView
 */
final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomImageView view;

    ZoomScaleListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true makes the detector measure the next factor from this step, so zoom()
        // receives step-by-step factors and multiplies them into its scale.
        return true;
    }
}
