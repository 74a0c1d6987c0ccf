/*
 * Shows a right-hand, full-height filter panel for distributions that collects a start and end
 * date-time, a product code, a SKU code and a status, then hands them over through the static
 * filtrateInfo array. Confirm writes the array and then calls OnFilterListener. The listener reads
 * the array, and the dialog stays open unless the listener closes it. Taps on the date fields open
 * a shared time picker, and a tap in the padded left strip dismisses the panel.
 */
package com.talveren.dianshang.saller.distribution;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.ValueSwitch;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 分销筛选对话框
 */
public class DistributeFiltrateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnFilterListener listener;
    private Button reset, confirm;
    private TimePickerView pvTime;
    /**
     * The date field the picker will fill. Each date click sets it just before the picker is
     * shown.
     */
    private TextView mView;
    /**
     * Shared by all instances and kept after dismiss. Index 0 is the start date, 1 the end date, 2
     * the product code, 3 the SKU code, and 4 the status code ("NotStart", "Start", "Stop", or ""
     * when none is checked). Blank fields are stored as empty strings.
     */
    public static String[] filtrateInfo = {"", "", "", "", ""};
    private TextView startDate, endDate;
    private EditText proCode,  proSkucode;
    private RadioGroup distributionStatus;
    private RadioButton notStart, underWay, ended;

    public DistributeFiltrateDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distribution_filtrate_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT);
        // The left padding is the strip that onTouchEvent treats as outside. Both use
        // dip2px(context, 136), so they must change together.
        window.getDecorView().setPadding(ValueSwitch.dip2px(context, 136), 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();
        initTimePicker();
    }

    private void initView() {
        reset = (Button) findViewById(R.id.reset);
        confirm = (Button) findViewById(R.id.confirm);
        startDate = (TextView) findViewById(R.id.start_date);
        endDate = (TextView) findViewById(R.id.end_date);
        proCode = (EditText) findViewById(R.id.input_procode);
        proSkucode = (EditText) findViewById(R.id.input_skucode);
        distributionStatus = (RadioGroup) findViewById(R.id.status);
        notStart = (RadioButton) findViewById(R.id.not_start);
        underWay = (RadioButton) findViewById(R.id.under_way);
        ended = (RadioButton) findViewById(R.id.ended);
        
        App.getApp().hideSoftKeyboard(context, proCode);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDate.setText("");
                endDate.setText("");
                proCode.setText("");
                proSkucode.setText("");
                // Reset clears only the views. filtrateInfo keeps the last confirmed values until
                // confirm is tapped again.
                distributionStatus.clearCheck();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrateInfo[0] = startDate.getText().toString();
                filtrateInfo[1] = endDate.getText().toString();
                filtrateInfo[2] = proCode.getText().toString();
                filtrateInfo[3] = proSkucode.getText().toString();
                if (notStart.isChecked()) {
                    filtrateInfo[4] = "NotStart";
                } else if (underWay.isChecked()) {
                    filtrateInfo[4] = "Start";
                } else if (ended.isChecked()) {
                    filtrateInfo[4] = "Stop";
                } else {
                    filtrateInfo[4] = "";
                }
                // listener must be set before confirm is tapped, because it is called without a
                // null check.
                listener.OnFilterClick(DistributeFiltrateDialog.this, v);
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One picker serves both fields, so the target view must be chosen before show().
                mView = startDate;
                pvTime.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView = endDate;
                pvTime.show();
            }
        });
        //设置获取焦点，防止弹出键盘  
        startDate.requestFocus();
    }

    private void initTimePicker() {

        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The builder's six true flags show year, month, day, hour, minute and second
                // columns, matching this format. The chosen moment is written as a date, a space,
                // then 24-hour time with seconds into whichever view opened the picker.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd "
                        + "HH:mm:ss");
                mView.setText(formatter.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only the finger-up event is examined, and every other action goes to the default
        // handling.
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        // x is measured from the window's left edge, so this range is the padding strip set in
        // onCreate. An up inside it dismisses, and every up event is reported as consumed.
        if (event.getX() > 0 && event.getX() < ValueSwitch.dip2px(context, 136)) {
            dismiss();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Forwards clicks delivered to the dialog itself to the filter listener as well.
        listener.OnFilterClick(this, v);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public interface OnFilterListener {
        void OnFilterClick(DistributeFiltrateDialog dialog, View view);
    }
}
