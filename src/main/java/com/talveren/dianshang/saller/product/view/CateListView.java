/*
 * An ExpandableListView subclass that adds no behaviour of its own: each constructor hands its
 * arguments to the matching superclass constructor, and onTouchEvent leaves all touch handling to
 * the default list logic.
 */
package com.talveren.dianshang.saller.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class CateListView extends ExpandableListView {

    /**
     * This four-argument form relies on the framework constructor that was added in API level 21.
     */
    public CateListView(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
    }

    public CateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateListView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);
    }

}
