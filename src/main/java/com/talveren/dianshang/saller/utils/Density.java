/*
 * Rescales a Context's DisplayMetrics so a 360 dp wide or 667 dp tall design fills the screen.
 * setDensity must run first, from the Application: it captures the system metrics and status bar
 * height, records the original densities once, and keeps the scaled density current when the font
 * scale changes. setDefault or setOrientation then overwrite density, scaledDensity and densityDpi
 * on the given Context's metrics.
 */
package com.talveren.dianshang.saller.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

/**
 * 初始化 UI 设计稿屏幕宽高，单位：dp。
 */
public class Density {
private static DisplayMetrics appDisplayMetrics;
private static float appDensity, appScaledDensity;
/**
 * 状态栏高度。
 */
private static int barHeight;

/**
 * 在 Application 中初始化 UI 设计稿屏幕宽高， 单位：dp。
 * @param application 要适配的 Application。
 */
public static void setDensity(@NonNull final Application application) {
    // 获取application的DisplayMetrics
    appDisplayMetrics = application.getResources().getDisplayMetrics();
    barHeight = ValueSwitch.getStatusBarHeight(application);

    // Captured once, so repeat calls register no second font callback.
    if (appDensity == 0) {
        appDensity = appDisplayMetrics.density;
        appScaledDensity = appDisplayMetrics.scaledDensity;
        //监听字体变化
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }
}

/**
 * 默认按宽度适配。
 * @param context 要适配的 Context
 */
public static void setDefault(final Context context) {
    setAppOrientation(context, "width");
}

/**
 * 设置缩放比例
 * @param context 要适配的 Context
 * @param orientation 横竖适配
 */
public static void setOrientation(final Context context, final String orientation) {
    setAppOrientation(context, orientation);
}

/**
 * 按宽或高适配，重新计算当前 Context 的 density。
 * @param context 要适配的 Context
 * @param orientation UI 设计稿方向。
 */
private static void setAppOrientation(@Nullable Context context, final String orientation) {
    float targetDensity;
    // Any value other than "height" falls back to width.
    if (orientation.equals("height")) {
        // 按高度（减去状态栏）适配
        targetDensity = (appDisplayMetrics.heightPixels - barHeight) / 667.0F;
    } else { // 按宽度适配
        // Example: 1080 px wide gives density 3.0 and densityDpi 480.
        targetDensity = appDisplayMetrics.widthPixels / 360.0F;
    }
    // Keeps the user's font scale: an original density of 3.0 with scaled density 3.3 maps to 1.1
    // times the new density.
    float targetScaledDensity = appScaledDensity / appDensity * targetDensity;
    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    displayMetrics.density = targetDensity;
    displayMetrics.scaledDensity = targetScaledDensity;
    displayMetrics.densityDpi = (int) (160 * targetDensity);
    }
}
