/*
 * Swaps the CheckBox's button image for a drawable that paints itself, and removes the background
 * so only that image shows. The view passes its drawable state to the drawable. The drawable picks
 * out state_checked, keeps it in its own flag and redraws only when that flag changes. Every size
 * is derived from the drawable's bounds, so the circle scales with whatever size it is given.
 */
package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox drawn as a circle: a grey ring when unchecked, an orange disc with a white tick when
 * checked. Behaves as a plain CheckBox otherwise (setChecked, OnCheckedChangeListener).
 */
public class RoundCheckBox extends CheckBox {

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts the drawable's sizes from dp to pixels.
        float density = context.getResources().getDisplayMetrics().density;
        setButtonDrawable(new RoundDrawable(density));
        setBackgroundDrawable(null);
    }

    /** The circle; it follows the checked state of the view it is drawn for. */
    private static class RoundDrawable extends Drawable {
        /**
         * ARGB values with full alpha.
         */
        private static final int CHECKED_COLOR = 0xFFFF8A00;
        private static final int RING_COLOR = 0xFFBBBBBB;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path tick = new Path();
        private final int size;
        private final float density;
        /**
         * Mirrors state_checked from the last onStateChange call and starts false. draw reads only
         * this flag.
         */
        private boolean checked;

        RoundDrawable(float density) {
            this.density = density;
            // 20 dp rounded to the nearest pixel; for example, density 2.625 gives 52.5 + 0.5 = 53
            // px.
            this.size = (int) (20 * density + 0.5f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float stroke = 1.5f * density;
            // The radius is shrunk by one stroke width so the stroked ring stays inside the
            // bounds. For example, 60 px bounds at density 3 give a stroke of 4.5 and a radius of
            // 25.5; the ring's outer edge then sits at 27.75.
            float radius = Math.min(b.width(), b.height()) / 2f - stroke;
            if (checked) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(CHECKED_COLOR);
                // The filled disc reaches the ring's outer edge (radius plus half a stroke), so
                // checked and unchecked states cover the same area.
                canvas.drawCircle(cx, cy, radius + stroke / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke * 1.3f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(0xFFFFFFFF);
                tick.reset();
                // The tick's points are fractions of the radius, so the tick scales with the
                // circle. The reused Path is reset first so earlier strokes do not build up.
                tick.moveTo(cx - radius * 0.45f, cy + radius * 0.02f);
                tick.lineTo(cx - radius * 0.1f, cy + radius * 0.36f);
                tick.lineTo(cx + radius * 0.48f, cy - radius * 0.3f);
                canvas.drawPath(tick, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(RING_COLOR);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }

        @Override
        public boolean isStateful() {
            // Returning true makes the view pass its state to onStateChange; without it, checking
            // would never change the drawing.
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            boolean nowChecked = false;
            for (int s : state) {
                if (s == android.R.attr.state_checked) {
                    nowChecked = true;
                    break;
                }
            }
            // Redraws and returns true only on a real change; other state changes, such as pressed
            // or focused, are ignored.
            if (nowChecked != checked) {
                checked = nowChecked;
                invalidateSelf();
                return true;
            }
            return false;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
