// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of hollow circles, one per page, with a filled circle that slides from page to page as the
 * pager scrolls. With a click listener set, a tap on a circle reports that circle's index.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final int mRadius;
    private final int mStrokeWidth;
    private final int mCircleSpacing;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> mCircleXs = new ArrayList<>();

    private int mCircleColor = Color.BLACK;
    private int mCircleCount;
    private int mCurrentIndex;
    private float mIndicatorX;
    private Interpolator mStartInterpolator = new LinearInterpolator();

    private OnCircleClickListener mCircleClickListener;
    private float mDownX;
    private float mDownY;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
        mRadius = dp(3);
        mStrokeWidth = dp(1);
        mCircleSpacing = dp(8);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing
                + mStrokeWidth * 2 + getPaddingLeft() + getPaddingRight();
        int contentHeight = mRadius * 2 + mStrokeWidth * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        prepareCirclePoints();
    }

    private void prepareCirclePoints() {
        mCircleXs.clear();
        float startX = mRadius + mStrokeWidth / 2f + getPaddingLeft();
        for (int i = 0; i < mCircleCount; i++) {
            mCircleXs.add(startX + i * (mRadius * 2 + mCircleSpacing));
        }
        if (!mCircleXs.isEmpty()) {
            mIndicatorX = mCircleXs.get(Math.min(mCurrentIndex, mCircleXs.size() - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (Float x : mCircleXs) {
            canvas.drawCircle(x, y, mRadius, mPaint);
        }
        if (!mCircleXs.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mIndicatorX, y, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    int index = nearestCircle(event.getX());
                    if (index >= 0) {
                        mCircleClickListener.onClick(index);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int nearestCircle(float x) {
        int index = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mCircleXs.size(); i++) {
            float distance = Math.abs(mCircleXs.get(i) - x);
            if (distance < best) {
                best = distance;
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleXs.isEmpty()) {
            return;
        }
        int last = mCircleXs.size() - 1;
        float current = mCircleXs.get(Math.min(position, last));
        float next = mCircleXs.get(Math.min(position + 1, last));
        mIndicatorX = current + (next - current) * mStartInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
    }

    /**
     * A new count takes effect on its own here, since requestLayout re-measures the view and
     * onLayout rebuilds the circles; the library's CircleNavigator only stores the count and waits
     * for a notifyDataSetChanged call that this stub does not have.
     */
    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    /**
     * Shapes how the filled circle moves between two circles during a page scroll.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }
}
