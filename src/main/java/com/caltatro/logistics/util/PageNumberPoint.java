/*
 * Draws one dot per page of an attached ViewPager, giving the current page's dot the selected
 * colour and every other dot the unselected one. addViewPager records the pager, reads its current
 * item and registers a page listener that updates mCurrent and redraws. Measuring and drawing both
 * ask the pager's adapter for the page count on every pass, so with no pager or no adapter the
 * view measures to its padding only and draws nothing. Radius and spacing are fixed at 4dp and
 * 10dp when the view is constructed.
 */
package com.caltatro.logistics.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 引导页的页码圆点：ViewPager 每页一个点，当前页用选中色。
 */
public class PageNumberPoint extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mRadius;

    private final float mSpace;

    private int mSelectColor = Color.WHITE;

    private int mUnSelectColor = Color.GRAY;

    private ViewPager mViewPager;

    private int mCurrent;

    public PageNumberPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Both values are in pixels: at density 2 the radius is 8px and the gap between dots is
        // 20px.
        mRadius = 4 * density;
        mSpace = 10 * density;
    }

    public void setSelectColor(int color) {
        mSelectColor = color;
        invalidate();
    }

    public void setUnSelectColor(int color) {
        mUnSelectColor = color;
        invalidate();
    }

    /**
     * 跟随 ViewPager 翻页。用 addOnPageChangeListener，不占用页面自己 setOnPageChangeListener 的监听。
     */
    public void addViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null) return 0;
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is count diameters plus count-1 gaps, so 3 pages at density 2 give 3*16 + 2*20 =
        // 88px plus padding; Math.max stops a zero count from subtracting a gap.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) return;
        // Centre the row of dots in whatever space the layout gave.
        float rowWidth = count * 2 * mRadius + (count - 1) * mSpace;
        // x starts at the centre of the first dot, one radius past the row's left edge, and each
        // loop step moves it one diameter plus one gap.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? mSelectColor : mUnSelectColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpace;
        }
    }
}
