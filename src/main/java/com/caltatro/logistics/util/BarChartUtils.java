/*
 * Static helpers that configure an MPAndroidChart BarChart and fill it with grouped bars.
 * initChart turns off touch, scaling and dragging, places the legend, and sets up the axes through
 * initLineChart. notifyDataSetChanged then installs an x-label formatter over a date list and
 * passes the series to setChartData. setChartData either refreshes the existing data sets in place
 * or builds new ones. unitSetBChart and showNoDataText act on whatever data the chart holds when
 * they are called, so they belong after the data is set or when it must be cleared.
 */
package com.caltatro.logistics.util;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChartUtils {

    /**
     * Returns the same chart it was given, so the call can be chained. The three flags decide
     * whether the x axis, the left y axis and the right y axis are drawn.
     */
    public static BarChart initChart(BarChart barChart, boolean isCustomX, boolean isLeft, boolean isRight) {
        /***图表设置***/
        barChart.setDescription(null);
        barChart.setNoDataText("没有数据");
        barChart.setNoDataTextColor(Color.BLUE);
        //不显示图表网格
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        //设置是否可以触摸
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(false);
        //是否可以拖动
        barChart.setDragEnabled(false);

        Legend mLegend = barChart.getLegend(); //设置比例图标示
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例的方向
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        barChart.setNoDataText("没有数据");//没有数据时显示的文字
        barChart.setNoDataTextColor(Color.BLUE);//没有数据时显示文字的颜色
        initLineChart(barChart, isCustomX, isLeft, isRight);

        //变化后显示
        barChart.invalidate();
        return barChart;
    }


    public static void initLineChart(BarChart barChart, boolean isCustomX, boolean isLeft, boolean isRight) {
        /***X轴的设置***/
        setXAxisBasic(barChart, isCustomX);

        /***左侧Y轴的设置***/
        setLeftYAxisBasic(barChart, isLeft);

        /***右侧Y轴的设置***/
        setRightYAxisBasic(barChart, isRight);
    }

    //X轴的设置
    public static void setXAxisBasic(BarChart barChart, boolean isEnabled) {
        XAxis xAxis = barChart.getXAxis();
        //x轴设置
        xAxis.setEnabled(isEnabled);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(Color.TRANSPARENT);//设置x轴网格的颜色
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.enableGridDashedLine(1f, 1f, 0);
    }

    //左侧Y轴的设置
    public static void setLeftYAxisBasic(BarChart barChart, boolean isEnabled) {
        barChart.getAxisLeft().setEnabled(isEnabled);
        barChart.getAxisLeft().enableGridDashedLine(10f, 10f, 0);
        barChart.getAxisLeft().setDrawZeroLine(false);
        // Granularity 1 keeps the left-axis labels at whole-number steps, and the minimum of 0
        // makes every bar rise from the baseline.
        barChart.getAxisLeft().setGranularity(1f);
        barChart.getAxisLeft().setAxisMinimum(0f);//最小值通常给0
    }

    //右侧Y轴的设置
    public static void setRightYAxisBasic(BarChart barChart, boolean isRight) {
        //设置右边Y轴属性
        barChart.getAxisRight().setEnabled(isRight);
    }


    /**
     * Bars are grouped starting at x = 1 in setChartData, so the visible range runs from 1 to maxx
     * + 1. With maxx 7, the axis spans 1 to 8, which leaves room for seven one-unit groups.
     */
    public static void setXAxis(BarChart barChart, int labelCount, float maxx, int yMin) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelCount(labelCount, false);
        xAxis.setAxisMinimum(1f);//设置最小值为1
        xAxis.setAxisMaximum(maxx + 1f);
    }

    @SafeVarargs
    public static void notifyDataSetChanged(BarChart barChart, List<String> datelist, List<String> labels, List<String> colors, List<BarEntry>... values) {
        // Maps an axis value back to a date by truncating it and subtracting one. A value of 1.0
        // shows datelist[0] and 3.7 shows datelist[2]. Anything below 1 or past the end of the
        // list shows an empty label instead of throwing.
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value - 1 < 0) return "";
                if ((int) value - 1 < 0 || (int) value - 1 >= datelist.size())
                    return "";
                return datelist.get((int) value - 1);
            }
        });
        barChart.invalidate();
        setChartData(barChart, labels, colors, values);
    }

    public static void setChartData(BarChart barChart, List<String> labels, List<String> colors, List<BarEntry>... values) {
        List<String> textColors = new ArrayList<>();
        textColors.add("#6B73F2");
        textColors.add("#FF7015");

        // When the chart already holds data, the existing data sets are reused by position and
        // only their entries are replaced, so their colors and formatters stay. In this case
        // values must not contain more series than the chart already has.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            List<IBarDataSet> dataSets = barChart.getData().getDataSets();
            for (int i = 0; i < values.length; i++) {
                BarDataSet set1 = (BarDataSet) dataSets.get(i);
                set1.setValues(values[i]);
            }
            BarData data = barChart.getData();
            data.setBarWidth(0.12f);
            // Grouping runs again after the entries are replaced, because groupBars rewrites each
            // entry's x position. The two notify calls then make the chart recompute its bounds.
            data.groupBars(1f, 0.6f, 0.08f);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // For two series, these sizes give a group width of (0.12 + 0.08) × 2 + 0.6 = 1.0.
            // Each group therefore fills exactly one x unit and lines up with the one-based date
            // labels.
            float groupSpace = 0.6f; //柱形图组之间的间距
            float barSpace = 0.08f; //每条柱形图之间的间距
            float barWidth = 0.12f; //每条柱形图的宽度
            ArrayList<IBarDataSet> sets = new ArrayList<>();
            // The lists labels, colors and the two-entry textColors are all indexed by series
            // position. So at most two series can be built here, and labels and colors each need
            // an entry per series.
            for (int i = 0; i < values.length; i++) {
                BarDataSet set1 = new BarDataSet(values[i], labels.get(i));
                set1.setColors(new int[]{Color.parseColor(colors.get(i))});
                set1.setDrawValues(true);
                set1.setValueTextColor(Color.parseColor(textColors.get(i)));
                set1.setValueTextSize(8f);
                set1.setValueTypeface(Typeface.DEFAULT_BOLD);
                set1.setHighlightEnabled(false);
                set1.setHighLightColor(Color.RED);
                // Shows values as whole numbers with thousands grouping; for example, 1234.6
                // becomes 1,235.
                DecimalFormat mFormat = new DecimalFormat("###,###,##0");
                set1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return mFormat.format(value);
                    }
                });
                sets.add(set1);
            }
            BarData data = new BarData(sets);
            data.setBarWidth(barWidth);
            barChart.setData(data);
            // Shifts each entry so that the first group starts at x = 1, which matches the axis
            // minimum set in setXAxis.
            data.groupBars(1f, groupSpace, barSpace);// 开始设置

            // Centered labels put each date under the middle of its group instead of at the
            // group's left edge.
            barChart.getXAxis().setCenterAxisLabels(true);
            barChart.setFitBars(true);
            barChart.invalidate();
        }
    }

    /**
     * 柱状图自定义Y轴图例
     *
     * @param barChart 图表view
     * @param highText 大值文本
     * @param lowText  小值文本
     */
    public static void unitSetBChart(BarChart barChart, String highText, String lowText) {
        // Draws the two texts as invisible limit lines on the left axis. highText sits just below
        // the smallest y value, on the right; lowText sits one unit above the largest y value, on
        // the left. With values from 5 to 40, they sit at 4.99 and 41.
        BarData barData = barChart.getData();//从表中获取当前数据
        if (barData != null) {
            LimitLine limitLine_high = new LimitLine(barData.getYMin() - 0.01f, highText);
            limitLine_high.setLineWidth(0f);
            limitLine_high.setLineColor(Color.alpha(0));//设置无线
            limitLine_high.setTextColor(Color.BLACK);//文字颜色
            limitLine_high.setTextSize(10f);//文字大小
            limitLine_high.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);//标签在线的右上方
            // A dashed style is kept only if the line already has one; otherwise any dash is
            // removed.
            if (limitLine_high.isDashedLineEnabled()) {//判断是否设置成虚线了
                limitLine_high.enableDashedLine(1f, 3f, 0f);//线长,点位长宽
            } else {
                limitLine_high.disableDashedLine();//只是简单去掉了虚点
            }

            LimitLine limitLine_low = new LimitLine(barData.getYMax() + 1f, lowText);
            limitLine_low.setLineWidth(0f);//线宽度
            limitLine_low.setLineColor(Color.alpha(0));//设置无线
            limitLine_low.setTextColor(Color.BLACK);//文字颜色
            limitLine_low.setTextSize(10f);//字体大小
            limitLine_low.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);//标签在线的左下方
            if (limitLine_low.isDashedLineEnabled()) {//判断是否设置成虚线了
                limitLine_low.enableDashedLine(1f, 3f, 0f);//线长,点位长宽
            } else {
                limitLine_low.disableDashedLine();//只是简单去掉了虚点
            }

            YAxis yAxis = barChart.getAxisLeft();//获取表左侧
            yAxis.setDrawLimitLinesBehindData(false);//文字显示在数据前面
            // Earlier limit lines are removed first, so repeated calls replace the two labels
            // instead of stacking them.
            yAxis.removeAllLimitLines();//清除之前的自定义线条
            yAxis.addLimitLine(limitLine_high);
            yAxis.addLimitLine(limitLine_low);
        }
        // Runs even when the chart has no data, so the chart is still redrawn.
        barChart.invalidate();//更新表
    }

    /**
     * 空数据
     */
    public static void showNoDataText(Chart chart) {
        //如果想更新数据请先调用clear()方法
        chart.clear();
        //再刷新否则会出现已清除数据还存在的问题
        chart.notifyDataSetChanged();
        // The gray no-data text set here replaces the blue text that initChart gives the chart.
        chart.setNoDataTextColor(Color.parseColor("#999999"));
        chart.setNoDataText("你还没有记录数据");
        chart.invalidate();
    }
}
