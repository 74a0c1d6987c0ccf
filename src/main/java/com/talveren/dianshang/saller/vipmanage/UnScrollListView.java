/*
 * Makes a ListView measure tall enough to show every row at once. Inside a ScrollView, the outer
 * view then does all the scrolling and the list never scrolls by itself.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class UnScrollListView extends ListView {

    private View.OnScrollChangeListener onScrollChangeListener;

    public UnScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit. AT_MOST with this huge size lets ListView add up all its row heights.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                                                     MeasureSpec.AT_MOST);
        //重新计算控件的高、宽
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
