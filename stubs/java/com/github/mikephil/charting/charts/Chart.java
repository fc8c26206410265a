// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart, which no registry serves): a chart view that
// keeps its data, legend, X axis and settings; as a placeholder it draws only its no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

public abstract class Chart<T> extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String description;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** 清空数据，之后显示无数据文字 */
    public void clear() {
        data = null;
        invalidate();
    }

    public abstract void notifyDataSetChanged();

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * The library's Chart draws its data, axes, legend and description. This stub draws only the
     * no-data text, and only while no data is set; the description, legend and touch setting are
     * just stored.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null && noDataText != null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }
}
