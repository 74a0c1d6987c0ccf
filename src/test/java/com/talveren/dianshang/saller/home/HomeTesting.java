package com.talveren.dianshang.saller.home;

import com.talveren.chart.core.LineChart;
import com.talveren.testing.BackendTest;

import java.lang.reflect.Field;

/** Helpers of the home screen tests. */
public abstract class HomeTesting extends BackendTest {

    /** The keys a chart shows (its x labels), or null while it shows nothing. */
    public static String[] chartKeys(LineChart chart) {
        Object data = chartData(chart);
        return data == null ? null : (String[]) field(data, "keys");
    }

    /** The values a chart shows, or null while it shows nothing. */
    public static double[] chartValues(LineChart chart) {
        Object data = chartData(chart);
        return data == null ? null : (double[]) field(data, "values");
    }

    private static Object chartData(LineChart chart) {
        return field(chart, "data");
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
