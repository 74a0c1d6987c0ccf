package com.talveren.dianshang.saller.home;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.talveren.chart.core.LineChart;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.testing.BackendTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home screen tests. */
public abstract class HomeTesting extends BackendTest {

    /**
     * ButtonUtils keeps the last tap in statics, which outlive a test while each test's clock
     * starts anew: forget it, so a test's first tap is not taken for a double tap.
     */
    @Before
    public void forgetLastTap() throws Exception {
        Field id = ButtonUtils.class.getDeclaredField("lastButtonId");
        id.setAccessible(true);
        id.set(null, -1);
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Waits until no dialog is showing (the home page closes its own a second after its data came). */
    public static void waitForDialogsToClose() {
        waitFor("the waiting dialogs to close", () -> {
            idle(Duration.ofMillis(500));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) return false;
            }
            return true;
        });
    }

    /** Taps a RecyclerView row as a finger would: down and up on its middle. */
    public static void tap(RecyclerView rv, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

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
