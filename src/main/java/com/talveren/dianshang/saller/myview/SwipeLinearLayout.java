/*
 * Lays out its children itself: the first child fills the row, and the rest sit past the right
 * edge. The row shows them by moving its own scrollX between 0 and their total width.
 * onInterceptTouchEvent takes the gesture away from the children once a sideways swipe passes the
 * touch slop. onTouchEvent handles touches that land on the row itself, and it turns a press into
 * a drag by sending itself a cancel. Both paths share the down and last positions and the dragging
 * flag. On release, a Scroller started by scrollAuto moves scrollX to the open or closed position,
 * one frame per computeScroll.
 */
package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Row that hides a menu to the right of its content: the first child is as wide as the row, the
 * children after it sit beyond the right edge. Dragging left reveals them (up to their total
 * width), dragging right hides them; on release the row settles open or closed, whichever is
 * nearer. When a drag's direction is known, the OnSwipeListener hears whether it goes left, so an
 * adapter can close the other rows. scrollAuto(0) opens, scrollAuto(1) closes.
 */
public class SwipeLinearLayout extends LinearLayout {

    /**
     * Animates scrollX only; started in scrollAuto and stepped in computeScroll.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private OnSwipeListener onSwipeListener;
    private float downX;
    private float downY;
    /**
     * The x position at the previous move, so each move scrolls by its own delta, not the total
     * distance since the down.
     */
    private float lastX;
    /**
     * True from the moment the swipe passes the slop until up or cancel; while it is true, moves
     * scroll the row.
     */
    private boolean dragging;

    public interface OnSwipeListener {
        /**
         * @param isLeft true when the drag goes left (opening), false when it goes right
         */
        void onDirectionJudged(SwipeLinearLayout view, boolean isLeft);
    }

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /**
     * Animates the row open (0) or closed (any other value).
     */
    public void scrollAuto(int direction) {
        // Open means scrollX equals the menu width. For example, with a 200 px menu at scrollX 50,
        // scrollAuto(0) animates by +150.
        int target = direction == 0 ? getMenuWidth() : 0;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int dx = target - getScrollX();
        if (dx != 0) {
            scroller.startScroll(getScrollX(), 0, dx, 0, 250);
            // Invalidating leads to computeScroll on the next frame, and that drives the
            // animation.
            postInvalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current x and asks for another frame; this stops once
        // computeScrollOffset reports the animation has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /** Width of everything after the first child. */
    private int getMenuWidth() {
        // Uses measured widths, so the result is 0 before the first measure pass; hidden children
        // and the first child are not counted.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children or an unbounded width, LinearLayout measures the row itself.
        if (getChildCount() == 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The row takes the full offered width whether the spec is EXACTLY or AT_MOST.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec;
            // The first child fills the row minus padding and its margins; for example, 1080 px
            // with 16 px margins on each side gives 1048 px.
            if (i == 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - padH - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            } else if (lp.width >= 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    padV + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // resolveSize applies the parent's height spec: an exact height wins, and AT_MOST caps the
        // content height.
        int measuredHeight = resolveSize(height + padV, heightMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
        // Children that fill the height follow the row's final height.
        int innerHeight = measuredHeight - padV;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Second pass: MATCH_PARENT children are measured again to the row's final inner
            // height, with their width unchanged, only if their height differs.
            if (child.getVisibility() != GONE && lp.height == LayoutParams.MATCH_PARENT
                    && child.getMeasuredHeight() != innerHeight - lp.topMargin - lp.bottomMargin) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                                Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children left to right with their margins, aligned to the top, and ignores the
        // row's right edge. Children after the first therefore land off screen until scrollX
        // brings them in.
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            child.layout(x, top + lp.topMargin, x + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A touch during the settle animation jumps to where the animation would end, so a
                // new drag starts from a settled position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(scroller.getFinalX(), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child; the framework sends
                // that child a cancel.
                if (!dragging && startDragIfSwiped(ev)) {
                    return true;
                }
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Reached when no child took the down. Returning true keeps the moves coming here, and
            // the super call keeps press and click handling.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfSwiped(ev)) {
                    // The press on this view becomes a drag, not a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    // The copy carries the cancel, so the original event stays unchanged; recycle
                    // releases the copy.
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Moving the finger left raises scrollX, clamped to the range 0 to menu width.
                    // For example, scrollX 180, menu 200 and 40 px left give a target of 220,
                    // clamped to 200.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                    lastX = ev.getX();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Opens if more than half is shown. With a 200 px menu, scrollX 101 opens and
                    // scrollX 100 closes, because 100 > 100 is false.
                    scrollAuto(getScrollX() > getMenuWidth() / 2 ? 0 : 1);
                    return true;
                }
                // A release without a drag goes to View, so a plain tap still clicks.
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a drag once the finger has moved sideways more than the touch slop. */
    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // dx is measured from the down point. A mostly vertical move never starts a drag, so the
        // parent can still scroll.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                // Stops the parent (for example, a list) from taking the gesture for the rest of
                // the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (onSwipeListener != null) {
                // Called once per drag, when it starts; dx < 0 means the finger moved left, which
                // opens the row.
                onSwipeListener.onDirectionJudged(this, dx < 0);
            }
            return true;
        }
        return false;
    }
}
