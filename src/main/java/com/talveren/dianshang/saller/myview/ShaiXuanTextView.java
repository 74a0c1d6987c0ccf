package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One option of a filter popup: a TextView that carries the status value it stands for and
 * whether it is currently chosen. The screen styles it; this view only keeps the two values.
 */
public class ShaiXuanTextView extends TextView {

    private int status;
    private boolean pressedSx;

    public ShaiXuanTextView(Context context) {
        super(context);
    }

    public ShaiXuanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShaiXuanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The status value this option filters by. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Whether the option is chosen. */
    public boolean getPressed() {
        return pressedSx;
    }

    public void setPressed_sx(boolean pressed) {
        this.pressedSx = pressed;
    }
}
