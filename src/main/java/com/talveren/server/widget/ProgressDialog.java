package com.talveren.server.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small waiting dialog: a spinner with a message. Screens use the shared one through the static
 * show(...) / disMiss(), or keep an instance of their own (show, setMsg, dismiss).
 */
public class ProgressDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The dialog opened by the static show(...), until disMiss(). */
    private static ProgressDialog shared;
    /** The screen the shared dialog was opened on. */
    private static Context sharedOwner;

    private TextView messageView;
    private String message;

    /**
     * @param cancelable whether the back key closes the dialog
     * @param message    the text under the spinner; null shows the default text
     */
    public ProgressDialog(Context context, boolean cancelable, String message) {
        super(context);
        this.message = message == null ? DEFAULT_MESSAGE : message;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);

        content.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setText(message);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 10);
        content.addView(messageView, textParams);

        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Changes the text under the spinner, also while the dialog is shown.
     */
    public void setMsg(String message) {
        this.message = message == null ? DEFAULT_MESSAGE : message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    /**
     * Shows the shared dialog with the default text.
     */
    public static void show(Context context) {
        show(context, DEFAULT_MESSAGE);
    }

    /**
     * Shows the shared dialog over the given screen. A shared dialog still open on the same
     * screen just takes the new text; one open on another screen is closed first.
     */
    public static void show(final Context context, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(context, message);
                }
            });
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (shared != null && shared.isShowing() && sharedOwner == context) {
            shared.setMsg(message);
            return;
        }
        disMiss();
        shared = new ProgressDialog(context, true, message);
        sharedOwner = context;
        shared.show();
    }

    /**
     * Closes the shared dialog, if one is open.
     */
    public static void disMiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    disMiss();
                }
            });
            return;
        }
        if (shared != null) {
            try {
                if (shared.isShowing()) {
                    shared.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The screen's window is already gone; nothing left to close.
            }
            shared = null;
            sharedOwner = null;
        }
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
