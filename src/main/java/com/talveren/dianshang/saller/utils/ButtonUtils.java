package com.talveren.dianshang.saller.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class ButtonUtils {

    /** Two taps on the same button closer than this count as one. */
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * True when the button with this id was tapped less than a second ago; the tap that returns
     * false is recorded as the last one.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        if (lastButtonId == buttonId && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
