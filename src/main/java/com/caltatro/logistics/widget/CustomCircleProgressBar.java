/*
 * Draws a background ring with a rounded progress arc on top of it, starting at 12 o'clock and
 * running clockwise. setProgress clamps the angle and requests a redraw. onDraw fits the ring
 * inside the padded area and insets its radius by half the 10dp stroke on each side, so the stroke
 * stays within the view.
 */
package com.caltatro.logistics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltatro.logistics.R;

/**
 * 环形进度条:灰色底环,上面从12点钟方向顺时针画出进度弧。
 * The progress is given in degrees (0..360), not in percent.
 */
public class CustomCircleProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    /**
     * The value is in degrees, not percent: 90 draws a quarter arc from 12 to 3 o'clock.
     */
    private float mProgress;//已画的角度

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.color_line));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * @param progress 进度角度,0..360 (超出范围的值按边界处理)
     * @param text     圆环中间的文字:调用方都传空串,不画文字
     */
    public void setProgress(float progress, String text) {
        // Clamped to 0..360, so -10 draws no arc and 400 draws the full circle.
        mProgress = Math.max(0, Math.min(360, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 100dp 见方
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A stroke is centred on its path, so removing one full stroke width from the diameter
        // keeps half a stroke free on each side; a 100dp square with a 10dp stroke gets a 45dp
        // radius.
        float radius = (Math.min(w, h) - mStrokeWidth) / 2f;
        // A view too small to hold the stroke draws nothing instead of an inverted oval.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // -90 度是12点钟方向
        canvas.drawArc(mOval, -90, mProgress, false, mProgressPaint);
    }
}
