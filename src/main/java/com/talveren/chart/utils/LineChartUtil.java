package com.talveren.chart.utils;

import android.content.Context;

import com.talveren.chart.core.LineChart;

import java.util.List;

/**
 * Set-up helpers for {@link LineChart}: how the chart looks (initChart), how it writes numbers
 * (setFormat), and turning a list of {@link ChartKV} into the data the chart draws
 * (getChartData). Each set-up call returns the chart it was given.
 */
public class LineChartUtil {

    private LineChartUtil() {
    }

    /**
     * Prepares a chart for use.
     *
     * @param showYAxis true to draw the y axis with its value labels; false leaves only the
     *                  grid lines, for charts whose points carry their own values
     */
    public static LineChart initChart(Context context, LineChart chart, boolean showYAxis) {
        chart.setShowYAxis(showYAxis);
        return chart;
    }

    /**
     * Sets how values are written on the axis and over the points.
     *
     * @param wholeNumbers true for counts (whole numbers, axis steps of at least 1); false for
     *                     amounts (up to two decimals)
     */
    public static LineChart setFormat(LineChart chart, boolean wholeNumbers) {
        chart.setWholeNumbers(wholeNumbers);
        return chart;
    }

    /**
     * Builds the chart's data from points in the order given (labels trimmed of outer blanks);
     * the values written over the points use the chart's current format (set setFormat first).
     *
     * @param drawValues true to write each point's value over it
     */
    public static LineChart.ChartData getChartData(LineChart chart, List<ChartKV> list, boolean drawValues) {
        int n = list == null ? 0 : list.size();
        String[] keys = new String[n];
        double[] values = new double[n];
        String[] valueLabels = new String[n];
        for (int i = 0; i < n; i++) {
            ChartKV kv = list.get(i);
            keys[i] = kv.getKey() == null ? "" : kv.getKey().trim();
            double value = kv.getValue();
            // A value that is no number (e.g. 0/0) is drawn as 0.
            values[i] = Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
            valueLabels[i] = chart.formatValue(values[i]);
        }
        return new LineChart.ChartData(keys, values, valueLabels, drawValues);
    }
}
