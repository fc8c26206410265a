// Stand-in for com.contrarywind.view.WheelView (Android-PickerView's wheel library, which no
// registry serves): a vertical wheel showing its adapter's items; dragging or tapping a row
// chooses an item and reports its index to OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's wheel, this stub has no fling or eased scrolling: a drag moves it row by
 * row under the finger, and on release it snaps straight to the centred item. Its rows are drawn
 * flat rather than on a curved drum.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private int currentItem;
    //拖动中相对当前项的偏移（px），向下为正
    private float offset;
    private float downY, lastY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This accepts only ArrayWheelAdapter, whereas the library's setAdapter takes any
     * WheelAdapter.
     */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Moves the wheel to this item without telling the listener. */
    public void setCurrentItem(int index) {
        currentItem = index(index);
        offset = 0;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    //循环时取模，否则夹在首尾之间
    private int index(int i) {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    private boolean exists(int i) {
        return count() > 0 && (cyclic || (i >= 0 && i < count()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            if (!exists(currentItem + i)) continue;
            float y = centerY + i * itemHeight + offset;
            Object item = adapter.getItem(index(currentItem + i));
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? textColorCenter : textColorOut);
            float baseline = y - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    //点击：选中被点的那一行
                    int row = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (exists(currentItem + row)) currentItem = index(currentItem + row);
                }
                offset = 0;
                invalidate();
                if (currentItem != downItem && listener != null) listener.onItemSelected(currentItem);
                return true;
            case MotionEvent.ACTION_CANCEL:
                //手势被打断：回到按下时的项
                currentItem = downItem;
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    //拖过半行就换到相邻项；到头时不再越过首尾
    private void scrollBy(float dy) {
        offset += dy;
        while (offset > itemHeight / 2 && exists(currentItem - 1)) {
            currentItem = index(currentItem - 1);
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && exists(currentItem + 1)) {
            currentItem = index(currentItem + 1);
            offset += itemHeight;
        }
        if (!exists(currentItem - 1)) offset = Math.min(offset, 0);
        if (!exists(currentItem + 1)) offset = Math.max(offset, 0);
        invalidate();
    }
}
