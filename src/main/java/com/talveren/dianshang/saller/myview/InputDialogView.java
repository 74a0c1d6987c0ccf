/*
 * Builder holds every option and the listener; the dialog reads them in onCreate. There it lays
 * out a full-width bottom window, wires both the publish button and the keyboard's done key to
 * publish(), and registers a global layout listener on the decor view. Each layout pass calls
 * reportPosition, which calls onShow only when the bar's top on screen differs from the last one
 * seen. Dismissing removes that layout listener before passing onDismiss to the listener.
 */
package com.talveren.dianshang.saller.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Input bar that opens at the bottom of the screen together with the soft keyboard. The publish
 * button (or the keyboard's done key) hands the text to the listener, which decides whether to
 * dismiss. Whenever the bar moves (e.g. when the keyboard opens), the listener's onShow gets the
 * bar's top on screen, how far the anchor view reaches below it (0 when the anchor is fully
 * above it) and the anchor's location on screen, so the caller can scroll the anchor into view.
 */
public class InputDialogView extends Dialog {

    /**
     * Kept after construction because onCreate, publish and reportPosition all read the options
     * from it.
     */
    private final Builder builder;
    private View bar;
    private EditText contentEt;
    /**
     * Starts at -1 so that the first measured top is reported.
     */
    private int lastBarTop = -1;

    /**
     * Held in a field because the same instance must be passed when it is added and when it is
     * removed.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    reportPosition();
                }
            };

    public interface OnInputDialogListener {
        void onPublish(InputDialogView dialog, CharSequence content);

        void onDismiss();

        void onShow(int verticalHeight, int dy, int[] location);
    }

    private InputDialogView(Builder builder) {
        super(builder.context, R.style.dialog);
        this.builder = builder;
        // Dialog keeps a single dismiss listener, so calling setOnDismissListener again on this
        // dialog replaces this handler, and with it the cleanup and the onDismiss call.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // bar is still null if the dialog is dismissed before onCreate has run.
                if (bar != null) {
                    bar.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
                if (InputDialogView.this.builder.listener != null) {
                    InputDialogView.this.builder.listener.onDismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_bar);
        // A touch outside cancels the dialog, which also goes through the dismiss handler above.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the bar reach both screen edges and the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The keyboard opens with the dialog, and the window is resized rather than panned, so the
        // bar sits on top of the keyboard and the layout pass that follows reaches reportPosition.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        contentEt = (EditText) findViewById(R.id.input_bar_content);
        TextView publishTv = (TextView) findViewById(R.id.input_bar_publish);
        contentEt.setHint(builder.hint);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
        publishTv.setText(builder.publish);
        publishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        contentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action publishes; other actions return false so the editor handles
                // them as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    publish();
                    return true;
                }
                return false;
            }
        });
        // Focus puts the keyboard, which opens with the window, on this field.
        contentEt.requestFocus();

        // The decor view is observed because its layout changes each time the window is resized.
        bar = window.getDecorView();
        bar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void publish() {
        if (builder.listener != null) {
            // The listener gets the EditText's own Editable, not a String, and must call dismiss
            // itself if it wants the bar closed.
            builder.listener.onPublish(this, contentEt.getText());
        }
    }

    private void reportPosition() {
        // The EditText's parent stands for the bar; a height of 0 means it is not laid out yet, so
        // no position is reported.
        View content = (View) contentEt.getParent();
        if (content.getHeight() == 0) {
            return;
        }
        int[] barLocation = new int[2];
        content.getLocationOnScreen(barLocation);
        int barTop = barLocation[1];
        // Layout passes happen often, so an unchanged top is ignored.
        if (barTop == lastBarTop) {
            return;
        }
        // The top is recorded even when there is no anchor or listener, so a later report only
        // happens after a real move.
        lastBarTop = barTop;
        if (builder.anchor == null || builder.listener == null) {
            return;
        }
        int[] location = new int[2];
        builder.anchor.getLocationOnScreen(location);
        // For example, an anchor with top 1200 and height 100 and a bar top of 1000 gives dy =
        // 300; an anchor that ends at 900 gives 0.
        int dy = Math.max(0, location[1] + builder.anchor.getHeight() - barTop);
        builder.listener.onShow(barTop, dy, location);
    }

    /** Collects the options of an {@link InputDialogView}. */
    public static class Builder {
        private final Context context;
        private String hint;
        private int contentSize = 14;
        private String publish = "确认";
        private View anchor;
        private OnInputDialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /** Text size of the input, in sp. */
        public Builder contentSize(int sp) {
            this.contentSize = sp;
            return this;
        }

        /** Label of the publish button. */
        public Builder publish(String text) {
            this.publish = text;
            return this;
        }

        /** The view that should stay visible above the bar. */
        public Builder anchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder listener(OnInputDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each dialog reads the builder's fields in its own onCreate, so setters called after
         * build() still affect a dialog that has not been shown yet.
         */
        public InputDialogView build() {
            return new InputDialogView(this);
        }
    }
}
