package com.talveren.dianshang.saller.utils;

import android.view.View;

/**
 * Sizes of views that are not laid out yet (e.g. a hidden view about to be animated open).
 */
public class DisplayUtil {

    /**
     * The size the view wants, in pixels: {width, height}. The width is limited to the parent's
     * width when the parent is laid out; the height is not limited.
     */
    public static int[] unDisplayViewSize(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view.getParent() instanceof View && ((View) view.getParent()).getWidth() > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(),
                    View.MeasureSpec.AT_MOST);
        }
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
