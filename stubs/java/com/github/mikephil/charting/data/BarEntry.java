// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, which no registry serves): one bar, at x
// with height y.
package com.github.mikephil.charting.data;

public class BarEntry {

    private float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** BarData.groupBars moves the bar to its place in its group. */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
