/*
 * A ListView that measures tall enough to show every row and never takes touch events from its
 * children, so it can sit inside another scrolling view.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ChildListView extends ListView {
	public ChildListView(Context context) {
		super(context);
	}

	public ChildListView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	public ChildListView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}

	/**
	 * The height spec is replaced with AT_MOST and the largest size a MeasureSpec can hold, so the
	 * list sizes itself to all of its rows instead of scrolling within a bounded height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		//重写测量大小
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * Returning false lets touches reach the child rows and the enclosing scroller.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}
