/*
 * Shows a yes/no question dialog. setTitle may be called before or after show: the text is stored
 * and then applied in onCreate, because the TextView does not exist until then. The listeners are
 * looked up only when a button is clicked, so they can be set at any time. When a listener is set,
 * the dialog does not close by itself, and the listener has to call dismiss.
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
 * Centered yes/no question dialog: the title holds the question, "取消" and "确定" call the
 * listeners set (without a listener a button just closes the dialog).
 */
public class AlertDialog extends Dialog {

    private TextView titleTv;
    private CharSequence titleStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public AlertDialog(Context context) {
        // R.style.dialog supplies the dialog's window look.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_confirm);
        // Tapping outside does not close the dialog, while the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        // Sizes the dialog to 80% of the screen width. For example, 1080 px becomes 864 px, with
        // the height fitting the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleTv = (TextView) findViewById(R.id.msg_dialog_title);
        titleTv.setText(titleStr);
        // The shared confirm layout also has a message line, which is hidden here so that only the
        // title shows.
        findViewById(R.id.msg_dialog_message).setVisibility(View.GONE);
        findViewById(R.id.msg_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default dismiss, so the dialog stays open unless the
                // listener closes it.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.msg_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleStr = title;
        // titleTv is null before onCreate, and in that case only titleStr is kept.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }
}
