package com.talveren.dianshang.saller.utils;

import android.content.Context;

/**
 * Converts sizes from the design (in dp) to pixels for the current screen density, and reads the
 * status-bar height.
 */
public class ValueSwitch {

    /**
     * Pixels for a size in dp, e.g. 40 dp at density 2 gives 80.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the status bar in pixels, as the system resources give it; 0 when unknown.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
