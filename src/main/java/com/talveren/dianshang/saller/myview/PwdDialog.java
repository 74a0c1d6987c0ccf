/*
 * Reuses the input-message layout of MyDialog, and in onCreate sets the title, a password input
 * type, a 20-character limit and a hint. Each button calls its listener when one is set, and
 * otherwise just dismisses; touching outside does not close the dialog. getMessageStr reads the
 * input as typed, without trimming.
 */
package com.talveren.dianshang.saller.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Dialog that asks for the pay password (masked input of at most 20 characters) with
 * "取消"/"确定"; the listeners decide whether it closes. getMessageStr() returns the input.
 */
public class PwdDialog extends Dialog {

    /**
     * Null until onCreate runs.
     */
    private EditText pwdEt;
    private onSaveOnclickListener saveOnclickListener;
    private onCancelOnclickListener cancelOnclickListener;

    public interface onSaveOnclickListener {
        void onSaveClick();
    }

    public interface onCancelOnclickListener {
        void onCancelClick();
    }

    public PwdDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_message);
        setCanceledOnTouchOutside(false);
        // The window is 80% of the screen width; for example, 1080 px gives 864 px.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) findViewById(R.id.my_dialog_title)).setText("请输入支付密码");
        pwdEt = (EditText) findViewById(R.id.my_dialog_message);
        // The password variation masks the typed characters.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Only the upper limit of 20 characters is enforced here; the minimum of 6 named in the
        // hint is not checked by this class.
        pwdEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        pwdEt.setHint("请输入6-20位支付密码");
        findViewById(R.id.my_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog stays open until that listener dismisses it.
                if (saveOnclickListener != null) {
                    saveOnclickListener.onSaveClick();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.my_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /** The password typed so far; "" before the dialog is shown. */
    public String getMessageStr() {
        // Unlike MyDialog, leading and trailing blanks are kept.
        return pwdEt == null ? "" : pwdEt.getText().toString();
    }

    public void setSaveOnclickListener(onSaveOnclickListener listener) {
        this.saveOnclickListener = listener;
    }

    public void setCancelOnclickListener(onCancelOnclickListener listener) {
        this.cancelOnclickListener = listener;
    }
}
