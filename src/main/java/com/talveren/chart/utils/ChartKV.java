package com.talveren.chart.utils;

/**
 * One point of a line chart: the label under it on the x axis and its value.
 */
public class ChartKV {

    private String key;
    private double value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
