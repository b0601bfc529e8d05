/*
 * An image view that pinch-zooms and drags. ZoomScaleListener feeds pinch steps into zoom(), and
 * onTouchEvent pans with one finger while the image is enlarged. Both work on one Matrix, and the
 * view switches between FIT_CENTER at scale 1 and MATRIX above it. While the image is enlarged, or
 * more than one finger is down, the view asks its parent not to intercept, so a pager keeps still.
 */
package com.qualevik.chq.qipei.util.pickphotoutil.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 可双指缩放（1到4倍）、放大后可拖动的ImageView。未放大时按FIT_CENTER显示，放大时ViewPager不翻页。
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();

    private final ScaleGestureDetector scaleDetector;

    /**
     * This is the zoom relative to the fitted picture, always kept within 1 to MAX_SCALE.
     */
    private float scale = 1f;

    /**
     * The finger position from the previous event; each move shifts the matrix by the difference
     * from it.
     */
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    /**
     * 以(focusX, focusY)为中心缩放factor倍
     */
    void zoom(float factor, float focusX, float focusY) {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copying the fitted matrix before the switch makes the first zoom start from what is
            // on screen, not from an identity matrix.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Clamping the target before scaling keeps within range. For example, scale 3.5 times
        // factor 1.5 gives 5.25, clamped to 4, so the post-scale is 4/3.5, about 1.14.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        matrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        if (scale == 1f) {
            // Back at 1, FIT_CENTER throws away any pan, and the next zoom copies a fresh fitted
            // matrix.
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture there is nothing to zoom, so the default handling applies.
        if (getDrawable() == null)
            return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // 拖动跟随仍按下的那个手指
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Panning is skipped during a pinch, so the focus point of the scale is not shifted twice.
        if (action == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY);
            setImageMatrix(matrix);
        }
        // The index is checked because index 1 may not exist for the event.
        if (index < event.getPointerCount()) {
            lastX = event.getX(index);
            lastY = event.getY(index);
        }
        ViewParent parent = getParent();
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }
}
