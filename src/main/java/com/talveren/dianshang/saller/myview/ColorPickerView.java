/*
 * Turns a touch position into a 0..1 fraction along the bar, and turns that fraction into a colour
 * by blending the two neighbouring entries of COLORS. onSizeChanged lays out barRect and its
 * gradient shader; onDraw, moveThumb and getColor all read them, so a touch that arrives before
 * the first layout sees a zero-width bar and maps to 0. Orientation is worked out again from the
 * current size on every call. The listener hears when a drag starts and stops, and hears each
 * change of colour in between.
 */
package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour slider: a bar running black, red, yellow, green, cyan, blue, magenta to white, with a
 * round thumb. Dragging or tapping the bar moves the thumb and reports the colour under it. The
 * bar runs along the longer side of the view.
 */
public class ColorPickerView extends View {

    /**
     * Eight stops, spread evenly: the shader gets null positions, and getColor splits 0..1 into
     * seven equal spans to match, so the thumb colour agrees with the gradient drawn under it.
     */
    private static final int[] COLORS = {
            0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both the thumb fill and its ring, so onDraw sets style, width and colour again
     * before each circle.
     */
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /**
     * Pixels per dp, used for default sizes, the minimum bar thickness and the thumb's ring.
     */
    private final float density;
    /** Thumb position along the bar, 0..1. */
    private float fraction = 0f;
    /**
     * May be null; every call site checks.
     */
    private OnColorPickerChangeListener listener;

    public interface OnColorPickerChangeListener {
        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);

        void onColorChanged(ColorPickerView picker, int color);
    }

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A square view counts as horizontal.
     */
    private boolean isHorizontal() {
        return getWidth() >= getHeight();
    }

    /**
     * Half the shorter content side; for example, 480 x 48 px of content gives a 24 px thumb
     * radius.
     */
    private float thumbRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no constraint from the parent this gives a 240 x 24 dp horizontal bar plus padding;
        // resolveSize lets an exact or at-most spec win.
        int defaultLength = (int) (240 * density);
        int defaultThickness = (int) (24 * density);
        int width = resolveSize(defaultLength + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultThickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = thumbRadius();
        // Bar half-thickness is r / 2.5 but never under 2 dp; with r = 24 px and density 2 that is
        // 9.6 px, so a 19.2 px bar runs through a 48 px thumb.
        float barHalf = Math.max(2 * density, r / 2.5f);
        if (isHorizontal()) {
            float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
            // The bar is inset by the thumb radius at each end, so a thumb centred at fraction 0
            // or 1 still fits inside the view.
            barRect.set(getPaddingLeft() + r, cy - barHalf, w - getPaddingRight() - r, cy + barHalf);
            // The gradient spans exactly barRect, so its first and last colours sit where
            // fractions 0 and 1 put the thumb.
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0,
                    COLORS, null, Shader.TileMode.CLAMP));
        } else {
            float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
            barRect.set(cx - barHalf, getPaddingTop() + r, cx + barHalf, h - getPaddingBottom() - r);
            barPaint.setShader(new LinearGradient(0, barRect.top, 0, barRect.bottom,
                    COLORS, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the thickness gives the bar fully round ends.
        float corner = Math.min(barRect.width(), barRect.height()) / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        float r = thumbRadius();
        float tx;
        float ty;
        if (isHorizontal()) {
            // Same mapping as moveThumb, in reverse: fraction 0 is the left (or top) end of
            // barRect and 1 is the right (or bottom) end.
            tx = barRect.left + fraction * barRect.width();
            ty = barRect.centerY();
        } else {
            tx = barRect.centerX();
            ty = barRect.top + fraction * barRect.height();
        }
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(getColor());
        // Fill at r - 1 dp; the ring's 2 dp stroke is centred on r - 2 dp, so it covers r - 3 dp
        // to r - 1 dp and stays inside the fill's edge.
        canvas.drawCircle(tx, ty, r - density, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFF999999);
        canvas.drawCircle(tx, ty, r - 2 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets a disabled picker pass touches on to its parents.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // A tap jumps the thumb at once; it does not wait for a move.
                moveThumb(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied before onStopTrackingTouch, so the listener sees
                // the final colour first.
                moveThumb(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(MotionEvent event) {
        float f;
        if (isHorizontal()) {
            // For example, with the bar's left at 24 px and a width of 432 px, a touch at x = 240
            // gives 0.5.
            f = barRect.width() <= 0 ? 0 : (event.getX() - barRect.left) / barRect.width();
        } else {
            f = barRect.height() <= 0 ? 0 : (event.getY() - barRect.top) / barRect.height();
        }
        // Touches beyond either end pin the thumb to that end.
        f = Math.max(0f, Math.min(1f, f));
        // An unchanged fraction causes neither a redraw nor a callback, so repeated events at one
        // spot stay quiet.
        if (f != fraction) {
            fraction = f;
            invalidate();
            if (listener != null) {
                listener.onColorChanged(this, getColor());
            }
        }
    }

    /** The colour under the thumb. */
    private int getColor() {
        // For example, fraction 0.5 gives pos 3.5, i = 3 and t = 0.5: halfway from green to cyan,
        // rgb(0, 255, 128), since 127.5 rounds up.
        float pos = fraction * (COLORS.length - 1);
        // At fraction 1, pos is 7; clamping i to 6 keeps i + 1 in range, and t = 1 then yields the
        // last colour, white.
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int c0 = COLORS[i];
        int c1 = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(c0) + (Color.red(c1) - Color.red(c0)) * t),
                Math.round(Color.green(c0) + (Color.green(c1) - Color.green(c0)) * t),
                Math.round(Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * t));
    }
}
