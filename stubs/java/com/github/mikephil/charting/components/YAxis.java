// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, which no registry serves): the settings
// and limit lines of a chart's left or right Y axis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawZeroLine;
    private float granularity;
    private boolean drawLimitLinesBehindData;

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    /** The smallest step between two axis values. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
