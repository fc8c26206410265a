// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart, which no registry serves):
// turns an axis or bar value into its label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
