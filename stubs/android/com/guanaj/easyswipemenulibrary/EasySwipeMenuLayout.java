// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), which no registry here serves.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row layout with a content view and optional menus hidden beside it: dragging the row sideways
 * uncovers the right menu (drag left) or the left menu (drag right); on release it snaps open
 * when dragged past 30% of the menu's width, else closed. A tap on the content of an open row
 * closes it, and touching another row closes the one that is open. The layout names its
 * children by the attributes contentView, leftMenuView and rightMenuView (view ids).
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * The open threshold is fixed here; the library also takes it from a fraction attribute, with
     * 0.3 as its default.
     */
    private static final float OPEN_FRACTION = 0.3f;
    private static final int SETTLE_DURATION = 250;

    /**
     * The row whose menu is open, so that touching another row can close it.
     */
    private static EasySwipeMenuLayout sOpenLayout;

    private int mContentViewId = View.NO_ID;
    private int mLeftMenuViewId = View.NO_ID;
    private int mRightMenuViewId = View.NO_ID;
    private View mContentView;
    private View mLeftMenuView;
    private View mRightMenuView;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            // Attributes are matched by name in any namespace, not through the library's
            // styleable; its canLeftSwipe and canRightSwipe attributes are not read, so any side
            // that has a visible menu can be swiped open.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("contentView".equals(name)) {
                    mContentViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("leftMenuView".equals(name)) {
                    mLeftMenuViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("rightMenuView".equals(name)) {
                    mRightMenuViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                }
            }
        }
    }

    /**
     * Closes the menu at once.
     */
    public void resetStatus() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
    }

    private void findViews() {
        if (mContentView == null && mContentViewId != View.NO_ID) {
            mContentView = findViewById(mContentViewId);
        }
        if (mLeftMenuView == null && mLeftMenuViewId != View.NO_ID) {
            mLeftMenuView = findViewById(mLeftMenuViewId);
        }
        if (mRightMenuView == null && mRightMenuViewId != View.NO_ID) {
            mRightMenuView = findViewById(mRightMenuViewId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findViews();
        int maxHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (child == mContentView) {
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Children that fill the height get the row's final height.
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE && lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin),
                                MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentRight = getMeasuredWidth() - getPaddingRight();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
            contentRight = mContentView.getRight() + lp.rightMargin;
        }
        if (mLeftMenuView != null && mLeftMenuView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mLeftMenuView.getLayoutParams();
            int mr = left - lp.rightMargin;
            int mt = top + lp.topMargin;
            mLeftMenuView.layout(mr - mLeftMenuView.getMeasuredWidth(), mt, mr, mt + mLeftMenuView.getMeasuredHeight());
        }
        if (mRightMenuView != null && mRightMenuView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRightMenuView.getLayoutParams();
            int ml = contentRight + lp.leftMargin;
            int mt = top + lp.topMargin;
            mRightMenuView.layout(ml, mt, ml + mRightMenuView.getMeasuredWidth(), mt + mRightMenuView.getMeasuredHeight());
        }
    }

    /**
     * Farthest scroll to the left (negative): the width of the left menu.
     */
    private int minScroll() {
        if (mLeftMenuView == null || mLeftMenuView.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) mLeftMenuView.getLayoutParams();
        return -(mLeftMenuView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
    }

    /**
     * Farthest scroll to the right: the width of the right menu.
     */
    private int maxScroll() {
        if (mRightMenuView == null || mRightMenuView.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) mRightMenuView.getLayoutParams();
        return mRightMenuView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private boolean canDrag(float dx) {
        return dx < 0 ? getScrollX() < maxScroll() : getScrollX() > minScroll();
    }

    private boolean isOnContent(float x) {
        if (mContentView == null) {
            return true;
        }
        return x >= mContentView.getLeft() - getScrollX() && x <= mContentView.getRight() - getScrollX();
    }

    private void startDragging() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mDragging = false;
                if (sOpenLayout != null && sOpenLayout != this) {
                    sOpenLayout.resetStatus();
                }
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(y - mDownY) && canDrag(dx)) {
                    startDragging();
                    mLastX = x;
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking.
                if (!mDragging && getScrollX() != 0 && isOnContent(x)) {
                    smoothScrollTo(0);
                    return true;
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(y - mDownY)) {
                    startDragging();
                }
                if (mDragging) {
                    int target = getScrollX() + (int) (mLastX - x);
                    scrollTo(Math.max(minScroll(), Math.min(maxScroll(), target)), 0);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                } else if (getScrollX() != 0 && isOnContent(x)) {
                    smoothScrollTo(0);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int scrollX = getScrollX();
        int target = 0;
        if (scrollX > 0 && scrollX > maxScroll() * OPEN_FRACTION) {
            target = maxScroll();
        } else if (scrollX < 0 && -scrollX > -minScroll() * OPEN_FRACTION) {
            target = minScroll();
        }
        smoothScrollTo(target);
    }

    private void smoothScrollTo(int targetX) {
        mScroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0, SETTLE_DURATION);
        if (targetX != 0) {
            sOpenLayout = this;
        } else if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
