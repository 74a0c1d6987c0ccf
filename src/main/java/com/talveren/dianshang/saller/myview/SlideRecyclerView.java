package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to show a menu. A row is a ViewGroup whose content fills
 * the row and whose last child (e.g. a fixed-width delete button) lies beyond its right edge;
 * dragging a row left scrolls it by up to that child's width, and on release it settles open or
 * closed. Only one row is open at a time: touching another row closes the open one, as does
 * closeMenu().
 */
public class SlideRecyclerView extends RecyclerView {

    private final Scroller scroller;
    private final int touchSlop;
    /** The row being dragged, animated or left open. */
    private ViewGroup flingView;
    /** The sliding row under the finger at the last touch down, or null. */
    private ViewGroup touchedRow;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Animates the open row, if any, back to closed. */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.startScroll(flingView.getScrollX(), 0, -flingView.getScrollX(), 0, 250);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (flingView != null && scroller.computeScrollOffset()) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getFinalX(), 0);
                    }
                }
                View touched = findChildViewUnder(e.getX(), e.getY());
                touchedRow = null;
                menuWidth = 0;
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() > 1) {
                    touchedRow = (ViewGroup) touched;
                    menuWidth = touchedRow.getChildAt(touchedRow.getChildCount() - 1).getWidth();
                }
                if (flingView != null && flingView != touchedRow) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfSwiped(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e) || dragging;
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A recycled row must come back closed.
        if (child == flingView) {
            scroller.abortAnimation();
            flingView.scrollTo(0, 0);
            flingView = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging && e.getAction() == MotionEvent.ACTION_MOVE) {
            startDragIfSwiped(e);
        }
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = (int) (flingView.getScrollX() + lastX - e.getX());
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int from = flingView.getScrollX();
                int to = from > menuWidth / 2 ? menuWidth : 0;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                scroller.startScroll(from, 0, to - from, 0, 250);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Starts dragging the touched row once the finger has moved sideways past the touch slop. */
    private boolean startDragIfSwiped(MotionEvent e) {
        if (touchedRow == null || menuWidth <= 0) {
            return false;
        }
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = e.getX();
            if (flingView != touchedRow) {
                // Another row may still be closing: close it at once and follow this one.
                scroller.abortAnimation();
                if (flingView != null) {
                    flingView.scrollTo(0, 0);
                }
                flingView = touchedRow;
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }
}
