/*
 * Static helpers that expand or collapse a view by animating its layout height or width between 0
 * and its size, and fade views in or out with view animations that switch visibility once the
 * duration has passed. Expanding measures the hidden view through DisplayUtil.unDisplayViewSize
 * before showing it; collapsing starts from the measured size and sets GONE on the frame whose
 * value is 0. Each of these helpers returns early when the view is already in the target state.
 * The instance methods at the end start repeating alpha, scale, rotate, translate and combined
 * animations and need an AnimatorUtil object.
 */
package com.talveren.dianshang.saller.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimatorUtil {


    /**
     * 打开 ，指定动画持续时间
     *
     * @param v
     * @param duration
     */
    public static void animOpen(final View v, int duration) {

        // Returning here keeps an open view from restarting from height 0.
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        // Index 1 of the measured size is used as height here and index 0 as width in the
        // horizontal variant.
        int layoutHeight = DisplayUtil.unDisplayViewSize(v)[1];

        //开始动画前，先设置可见
        v.setVisibility(View.VISIBLE);
        // Animates in whole pixels; each frame writes the value back as the layout height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, layoutHeight);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                v.getLayoutParams().height = value;
                // Reassigning the params makes the view request a new layout; changing the field
                // alone would not remeasure it.
                v.setLayoutParams(v.getLayoutParams());
            }
        });

        valueAnimator.start();
    }

    /**
     * 打开,默认持续时间
     *
     * @param v
     */
    public static void animOpen(View v) {
        // The default duration for all open, close and fade helpers is 500 ms.
        animOpen(v, 500);
    }

    public static void animHorizontalOpen(View v) {
        animHorizontalOpen(v, 500);
    }

    /**
     * 横向打开，指定持续时间
     *
     * @param v
     * @param duration
     */
    public static void animHorizontalOpen(final View v, int duration) {

        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        int layoutWidth = DisplayUtil.unDisplayViewSize(v)[0];

        //开始动画前，先设置可见
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, layoutWidth);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                v.getLayoutParams().width = value;
                v.setLayoutParams(v.getLayoutParams());
            }
        });

        valueAnimator.start();
    }


    /**
     * 横向关闭动画
     *
     * @param v
     */
    public static void animHorizontalClose(final View v) {
        animHorizontalClose(v, 500);
    }

    /**
     * 横向关闭动画，指定持续时间
     *
     * @param v
     * @param duration
     */
    public static void animHorizontalClose(final View v, int duration) {

        // Only GONE counts as closed; an INVISIBLE view is still animated from its measured width.
        if (v.getVisibility() == View.GONE) {
            return;
        }


        // Starts from the last measured width rather than the width in the current layout params.
        final int viewWidth = v.getMeasuredWidth();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(viewWidth, 0);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();

                if (value == 0) {//必须保证position归零时，设置不可见
                    v.setVisibility(View.GONE);
                }
                v.getLayoutParams().width = value;
                v.setLayoutParams(v.getLayoutParams());
            }
        });

        valueAnimator.start();
    }


    /**
     * 纵向关闭动画，默认持续时间
     *
     * @param v
     */
    public static void animClose(View v) {
        animClose(v, 500);
    }


    /**
     * 纵向关闭动画，指定持续时间
     *
     * @param v
     * @param duration
     */
    public static void animClose(final View v, int duration) {

        if (v.getVisibility() == View.GONE) {
            return;
        }

        // Mirrors animHorizontalClose on the height axis; the frame with value 0 sets GONE before
        // the height is written.
        final int viewHeight = v.getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(viewHeight, 0);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();

                if (value == 0) {//必须保证position归零时，设置不可见
                    v.setVisibility(View.GONE);
                }
                v.getLayoutParams().height = value;
                v.setLayoutParams(v.getLayoutParams());
            }
        });
        valueAnimator.start();
    }

    /**
     * 渐隐渐现的动画（透明度）
     *
     * @param v
     * @param start
     * @param end
     * @param duration
     */
    public static void fadeIn(final View v, float start, float end,
                              long duration) {
        // Skips views already visible; otherwise the alpha animation runs first and visibility is
        // switched on only after duration ms via postDelayed.
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation animation = new AlphaAnimation(start, end);
        animation.setDuration(duration);
        v.startAnimation(animation);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setVisibility(View.VISIBLE);
            }
        }, duration);
    }

    /**
     * 渐显的动画（透明度渐变）
     *
     * @param v
     */
    public static void fadeIn(final View v) {
        fadeIn(v, 500);
    }

    /**
     * 渐显的动画（透明度渐变）
     *
     * @param v
     * @param duration
     */
    public static void fadeIn(final View v, int duration) {
        // Fades from fully transparent to opaque and enables the view at once, undoing the
        // setEnabled(false) from fadeOut.
        fadeIn(v, 0, 1, duration);
        v.setEnabled(true);
    }

    /**
     * 渐隐的动画（透明度渐变）
     *
     * @param v
     */
    public static void fadeOut(View v) {
        fadeOut(v, 500);
    }

    /**
     * 渐隐的动画（透明度渐变）
     *
     * @param v
     * @param duration
     */
    public static void fadeOut(final View v, int duration) {
        // Any state other than VISIBLE counts as already hidden.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Disabled before fading so it ignores clicks during the fade; it becomes GONE after
        // duration ms.
        v.setEnabled(false);
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        v.startAnimation(animation);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setVisibility(View.GONE);
            }
        }, duration);
    }

    /**
     * 改变View透明度动画
     */
    public void alpha(View view){
        AlphaAnimation mHideAnimation = new AlphaAnimation(0.2F,1.0F);
        mHideAnimation.setDuration(1000L);
        // Ten repeats in REVERSE mode give 11 passes, about 11 seconds of pulsing between 20% and
        // full opacity.
        mHideAnimation.setRepeatCount(10);
        mHideAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        //开始动画
        view.startAnimation(mHideAnimation);

    }

    /**
     * 缩放动画
     * @param view
     */
    public void Scale(View view){
        // Scales from 0.2x to 3x about the view's centre in 100 ms passes, reversing on each
        // repeat.
        ScaleAnimation mHideAnimation = new ScaleAnimation(0.2F,3.0F,0.2F,3.0F, Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        mHideAnimation.setDuration(100L);
        mHideAnimation.setRepeatCount(10);
        mHideAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        view.startAnimation(mHideAnimation);
    }

    /**
     * 旋转动画
     * @param view
     */
    public void Rotate(View view){
        // One full turn about the centre per second; REVERSE mode turns back on alternate passes.
        RotateAnimation mHideAnimation = new RotateAnimation(0.0F,360.0F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        mHideAnimation.setDuration(1000L);
        mHideAnimation.setRepeatCount(10);
        mHideAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        view.startAnimation(mHideAnimation);
    }

    /**
     * 平移动画
     * @param view
     */
    public void Translate(View view){
        // Moves by 30% of the parent's width and height, measured relative to the parent.
        TranslateAnimation mHideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.3F,
                Animation.RELATIVE_TO_PARENT,
                0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.3F);
        mHideAnimation.setDuration(1000L);
        mHideAnimation.setRepeatCount(10);
        mHideAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        view.startAnimation(mHideAnimation);
    }

    /**
     * 组合动画（缩放+旋转）
     * @param view
     */
    public void Combo(View view){
        //设置缩放动画
        ScaleAnimation mHideAnimation = new ScaleAnimation(0.2F,3.0F,0.2F,3.0F, Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        mHideAnimation.setDuration(100L);
        // -1 repeats without end, so this set runs until the view's animation is cleared or
        // replaced.
        mHideAnimation.setRepeatCount(-1);
        mHideAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        //设置旋转动画
        RotateAnimation r=new RotateAnimation(0.0F,360.0F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        r.setDuration(1000L);
        r.setRepeatCount(-1);
        r.setRepeatMode(AlphaAnimation.REVERSE);

        //组合动画
        AnimationSet st = new AnimationSet(false);
        // The set was built with shareInterpolator false, so each child keeps its own
        // interpolator; scale and rotate run together with different periods.
        st.addAnimation(mHideAnimation);
        st.addAnimation(r);

        view.startAnimation(st);
    }

}
