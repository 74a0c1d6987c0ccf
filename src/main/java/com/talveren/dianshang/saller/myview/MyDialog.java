package com.talveren.dianshang.saller.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Centered dialog with a title, one input line and cancel/OK buttons. Values set before show()
 * are applied when the dialog is created; getMessageStr() returns the trimmed input. The OK and
 * cancel listeners decide themselves whether the dialog closes.
 */
public class MyDialog extends Dialog {

    protected TextView titleTv;
    protected EditText messageEt;
    protected TextView tipTv;
    private TextView yesTv;
    private TextView noTv;

    private CharSequence titleStr;
    private String messageStr;
    private String hintStr;
    private int inputType = -1;
    private int maxLength = -1;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public MyDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Input dialog pre-filled with value. An empty value means a new entry (title "新增"),
     * otherwise the value is being edited (title "修改").
     */
    public MyDialog(Context context, String value) {
        this(context);
        this.messageStr = value;
        this.titleStr = TextUtils.isEmpty(value) ? "新增" : "修改";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_message);
        setCanceledOnTouchOutside(false);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleTv = (TextView) findViewById(R.id.my_dialog_title);
        messageEt = (EditText) findViewById(R.id.my_dialog_message);
        tipTv = (TextView) findViewById(R.id.my_dialog_tip);
        yesTv = (TextView) findViewById(R.id.my_dialog_yes);
        noTv = (TextView) findViewById(R.id.my_dialog_no);

        applyValues();

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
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

    private void applyValues() {
        if (titleTv == null) {
            return;
        }
        titleTv.setText(titleStr == null ? "请输入" : titleStr);
        if (maxLength > 0) {
            messageEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType != -1) {
            messageEt.setInputType(inputType);
        }
        messageEt.setHint(hintStr);
        messageEt.setText(messageStr);
        messageEt.setSelection(messageEt.getText().length());
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleStr = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /** Text shown in the input line. */
    public void setMessage(String message) {
        this.messageStr = message;
        applyValues();
    }

    public void setHintMessage(String hint) {
        this.hintStr = hint;
        applyValues();
    }

    /** Input type of the input line, e.g. InputType.TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL. */
    public void setInputType(int type) {
        this.inputType = type;
        applyValues();
    }

    /** Longest input accepted, in characters. */
    public void setFilters(int length) {
        this.maxLength = length;
        applyValues();
    }

    /** The current input without leading and trailing blanks; "" when empty. */
    public String getMessageStr() {
        if (messageEt != null) {
            return messageEt.getText().toString().trim();
        }
        return messageStr == null ? "" : messageStr.trim();
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }
}
