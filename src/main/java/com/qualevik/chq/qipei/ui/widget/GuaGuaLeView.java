/*
 * Works as a scratch card: the text view shows a red envelope amount, and an offscreen bitmap
 * filled with clearColor is drawn over it. Finger strokes are drawn into that bitmap with a paint
 * whose DST_IN mode and zero alpha turn the stroked pixels transparent, uncovering the text. Each
 * move stroke also counts up moveCount and posts it to handler with what 0. setRedEnvelopeModel
 * resets the count and the cover for a new envelope.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

public class GuaGuaLeView extends TextView {
    final static String TAG = GuaGuaLeView.class.getSimpleName();
    ScratchThread scratchWorker;
    private Path path;
    private Context context;

    private Paint erasePaint;
    int bitmapWidth;
    int bitmapHeight;
    private Canvas bitmapCanvas;
    Bitmap bitmap;
    private float touchX;
    private float touchY;
    private float lastX;
    private float lastY;

    public GuaGuaLeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    RedEnvelopeModel redEnvelope;
    int clearColor = 0xFFD6D6D6;

    public void setRedEnvelopeModel(RedEnvelopeModel redEnvelope) {
        this.redEnvelope = redEnvelope;
        moveCount = 0;
        bitmapCanvas.drawColor(clearColor);
        setText(redEnvelope.count + context.getString(R.string.yuan));
    }

    public void resetCanvas() {
        bitmapCanvas.drawColor(clearColor);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.lotter);

        // Sets the size of the cover bitmap from the lotter styleable attributes, using 300 by 100
        // pixels when they are not set.
        bitmapWidth = (int) a.getDimension(R.styleable.lotter_bitmapWidth, 300);
        bitmapHeight = (int) a.getDimension(R.styleable.lotter_bitmapHeight,
                100);
        a.recycle();
        path = new Path();
        erasePaint = new Paint();
        erasePaint.setColor(context.getResources().getColor(
                R.color.scratch_erase));
        // Zero alpha matters here: with DST_IN the destination keeps only the source's alpha, so
        // pixels under the stroke become fully transparent.
        erasePaint.setAlpha(0);

        // 设置两张图片通过何种方式合成交集部分的处理模式
        erasePaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        // The 50-pixel stroke width sets how wide each scratch is.
        erasePaint.setStrokeWidth(50);
        bitmap = Bitmap
                .createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
        bitmapCanvas = new Canvas();
        bitmapCanvas.setBitmap(bitmap);

        // The worker thread is started once per view, during construction.
        scratchWorker = new ScratchThread(this);
        scratchWorker.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the cover sits on top of the text, at the view's top-left
        // corner.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    boolean touchable;
    int[] pixelBuffer;

    public void setTouchable(boolean on) {
        touchable = on;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onDown(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    drawTo(event);
                    break;
                default:
                    break;
            }
        }
        // Returns true even when the view is not touchable, so it always consumes the gesture.
        return true;
    }

    private void drawTo(MotionEvent event) {

        touchX = event.getX();
        touchY = event.getY();

        path.quadTo((touchX + lastX) / 2, (touchY + lastY) / 2, (touchX),
                (touchY));

        // The path holds every segment since the last press, so each move redraws the whole
        // stroke.
        bitmapCanvas.drawPath(path, erasePaint);
        lastX = touchX;
        lastY = touchY;

        invalidate();

        sendProgress();
    }

    private void onDown(MotionEvent event) {

        lastX = touchX = event.getX();
        lastY = touchY = event.getY();

        // A press starts a new path at the touch point, and later moves extend it.
        path.reset();

        path.moveTo(lastX, lastY);

    }

    int moveCount;
    Handler handler;

    private void sendProgress() {

        Message msg = handler.obtainMessage(0);

        msg.obj = ++moveCount;

        handler.sendMessage(msg);

    }

    RedEnvelopeCallback resultListener;

    public void setShowResultInterface(RedEnvelopeCallback l) {
        resultListener = l;
    }

}
