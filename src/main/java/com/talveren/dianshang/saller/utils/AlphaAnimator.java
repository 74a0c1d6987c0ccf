/*
 * Briefly dims a view to half opacity and back over 200 ms by animating its Alpha property.
 */
package com.talveren.dianshang.saller.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 *  透明度渐变动画
 */
public class AlphaAnimator {

    /**
     * 渐变动画
     * @param v
     */
    public static void showAnimator(View v) {
        ObjectAnimator alpha=ObjectAnimator.ofFloat(v,"Alpha",1f,0.5f,1f);
        alpha.setDuration(200);
        alpha.start();
    }
}
