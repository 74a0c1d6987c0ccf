/*
 * A RecyclerView subclass that changes only how it measures itself: its constructors delegate
 * unchanged, and onMeasure swaps the parent's height constraint for a very large AT_MOST bound.
 */
package com.talveren.dianshang.saller.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyReclyView extends RecyclerView {
    public MyReclyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyReclyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyReclyView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with an unbounded height so all items are laid out
        final int heightMeasure = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through untouched. MAX_VALUE is shifted right by two because
        // MeasureSpec keeps the mode in the top two bits, so the size has to fit in the remaining
        // 30 bits.
        super.onMeasure(widthSpec, heightMeasure);
    }
}
