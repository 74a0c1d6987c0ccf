package com.talveren.dianshang.saller.utils;

import android.view.View;

/**
 * Shows and hides the system bars for full-screen views (e.g. a picture viewer).
 */
public class DRAppUtil {

    private static final DRAppUtil instance = new DRAppUtil();

    private DRAppUtil() {
    }

    public static DRAppUtil getInstance() {
        return instance;
    }

    /**
     * Hides the status and navigation bars while the view is shown; a swipe from the edge shows
     * them for a moment.
     */
    public void hideSystemUI(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Shows the system bars again, keeping the view's layout where it was.
     */
    public void showSystemUI(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
