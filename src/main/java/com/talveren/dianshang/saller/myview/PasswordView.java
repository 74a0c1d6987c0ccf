/*
 * Builds the whole panel in code in the constructor: the title bar, a framed row of six boxes
 * split by one-pixel lines, then a four-by-three keypad. Each key click goes to onKey, which edits
 * the password buffer and then rewrites all six boxes from its length, so the dots always match
 * the buffer. The buffer is never cleared here, and getPassword returns its digits to the caller
 * once the finish callback has fired.
 */
package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password panel: a title bar with a close icon, six boxes that fill with dots as digits are
 * typed, and its own number pad (0-9 and delete). When the sixth digit is typed the
 * OnPasswordInputFinish listener is called. The close icon is handed out by
 * {@link #getCancelImageView()} for the screen to wire up.
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets both the number of boxes and the cap on typed digits in onKey.
     */
    private static final int LENGTH = 6;

    private final float density;
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Holds the real digits; the boxes only show a dot for each one.
     */
    private final StringBuilder password = new StringBuilder();
    private ImageView cancelImageView;
    /**
     * May be null; onKey checks before calling it.
     */
    private OnPasswordInputFinish onFinishInput;

    public interface OnPasswordInputFinish {
        void inputFinish();
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addTitleBar(context);
        addBoxes(context);
        addKeypad(context);
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.onFinishInput = listener;
    }

    /** The close icon at the left of the title bar. */
    public ImageView getCancelImageView() {
        return cancelImageView;
    }

    /** The digits typed so far. */
    public String getPassword() {
        return password.toString();
    }

    private void addTitleBar(Context context) {
        FrameLayout bar = new FrameLayout(context);
        cancelImageView = new ImageView(context);
        // Only the icon is set here; the screen adds its own click handling through
        // getCancelImageView.
        cancelImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cancelImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int icon = dp(44);
        bar.addView(cancelImageView, new FrameLayout.LayoutParams(icon, icon, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        // The divider is 1 raw pixel high, not 1 dp.
        addView(line(context), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        // Keeps the frame at least 1 px wide even if dp(1) rounds to 0.
        frame.setStroke(Math.max(1, dp(1)), 0xFFCCCCCC);
        row.setBackgroundDrawable(frame);
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                // Five dividers for six boxes: one before every box except the first.
                row.addView(line(context), new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            boxes[i] = box;
            // Zero width with weight 1 gives the six boxes equal shares of the row.
            row.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        lp.setMargins(dp(24), dp(24), dp(24), dp(24));
        addView(row, lp);
    }

    private void addKeypad(Context context) {
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(0xFFE0E0E0);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                // Keys are read row by row; for example, r = 3, c = 2 gives index 11, the delete
                // key. The empty key at index 9 gets no click listener.
                final String key = keys[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFF333333);
                // Single-character keys, the digits, get 22 sp on white; the empty key and delete
                // get 15 sp on a light grey.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
                keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : 0xFFF2F2F2);
                if (key.length() > 0) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                // One-pixel top and left margins (none on the left of the first column) let the
                // pad's background show through as grid lines.
                lp.setMargins(c == 0 ? 0 : 1, 1, 0, 0);
                row.addView(keyView, lp);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer removes nothing, but the boxes are still redrawn.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        } else {
            // A digit typed when the buffer is full returns without redrawing or calling back, so
            // the callback fires only when the sixth digit arrives.
            return;
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Fires only on the digit that brings the buffer to six, and only when a listener is set.
        if (password.length() == LENGTH && !"删除".equals(key) && onFinishInput != null) {
            onFinishInput.inputFinish();
        }
    }

    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        return line;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, dp(1) at density 1.5 gives 1.5 + 0.5 = 2.
        return (int) (value * density + 0.5f);
    }
}
