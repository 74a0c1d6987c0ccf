/*
 * Builds a one-button confirm dialog from a layout that has two buttons, hiding the second button
 * and its divider so only the "yes" action remains. Title and message given before the dialog is
 * first created are kept in fields and applied in onCreate. After that, the setters write straight
 * into the TextViews.
 */
package com.talveren.dianshang.saller.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Centered message dialog with a single "确定" button, e.g. the reason an audit was rejected. The
 * title defaults to "未通过原因". "确定" closes the dialog, then calls the listener if one is set.
 */
public class ReasonDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    /**
     * Shown until setTitle is called. It is applied in onCreate, or at once if the view already
     * exists.
     */
    private CharSequence titleStr = "未通过原因";
    private String messageStr;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public ReasonDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_confirm);
        // A tap outside the dialog does not close it, so the reason cannot be dismissed by
        // accident.
        setCanceledOnTouchOutside(false);
        // Sets the width to 80% of the screen width; for example, a 1080 px screen gives 864 px.
        // The height wraps the content. The window is sized only after its content view is set.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleTv = (TextView) findViewById(R.id.msg_dialog_title);
        messageTv = (TextView) findViewById(R.id.msg_dialog_message);
        titleTv.setText(titleStr);
        messageTv.setText(messageStr);
        // The shared layout has a second button and a divider; hiding both leaves the single
        // confirm button.
        findViewById(R.id.msg_dialog_no).setVisibility(View.GONE);
        findViewById(R.id.msg_dialog_divider).setVisibility(View.GONE);
        findViewById(R.id.msg_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener can safely
                // open another dialog or screen.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleStr = title;
        // titleTv is null until onCreate runs; the stored titleStr covers that case.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setMessage(String message) {
        this.messageStr = message;
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    /**
     * Passing null removes the listener; the button still closes the dialog.
     */
    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }
}
