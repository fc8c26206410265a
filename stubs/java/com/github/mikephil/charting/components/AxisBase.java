// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, which no registry serves): what the
// X and Y axes share.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public abstract class AxisBase {

    private boolean enabled = true;
    private DashPathEffect gridDashPathEffect;
    //NaN 表示由数据决定
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Grid lines drawn as dashes of lineLength with gaps of spaceLength, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
