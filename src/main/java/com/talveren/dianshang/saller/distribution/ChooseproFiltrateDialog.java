/*
 * Right-side filter panel for the product picker that reads an optional product code and sku code,
 * parses them into the static filtrateInfo array and reports to the OnFilterListener. It must be
 * created with a ChooseProductActivity, because the constructor and onCreate cast the context to
 * that type, and it hides its bottom buttons while the soft keyboard is shown.
 */
package com.talveren.dianshang.saller.distribution;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.SoftKeyboardUtil;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.utils.LogUtil;

public class ChooseproFiltrateDialog extends Dialog implements View.OnClickListener, SoftKeyboardUtil.OnSoftKeyBoardChangeListener {

    /**
     * Shared by every dialog instance: index 0 holds the product code, index 1 the sku code, and
     * null means no filter for that field.
     */
    public static Integer[] filtrateInfo = new Integer[2];
    private Context context;
    private Button reset, confirm;
    private EditText proCode, proSkucode;
    private LinearLayout buttom_layout;

    public ChooseproFiltrateDialog(Context context) {
        super(context, R.style.dialog_two);
        this.context = context;
        // Registers this dialog for keyboard show and hide callbacks, which drive keyBoardShow and
        // keyBoardHide.
        SoftKeyboardUtil.setListener((ChooseProductActivity) context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.RIGHT);
        // The 136 dp left padding leaves a strip beside the right-aligned panel, and onTouchEvent
        // dismisses the dialog on taps inside it.
        window.getDecorView().setPadding(ValueSwitch.dip2px(context, 136), 0, 0, 0);
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height is the screen height from App minus the navigation bar height.
        param.height = App.getApp().heightPixels - StatusBar.getNavigationBarHeight((ChooseProductActivity) context);
        window.setAttributes(param);
        setContentView(R.layout.dialog_choosepro_filtrate);
        initView();
    }

    private void initView() {
        reset = (Button) findViewById(R.id.reset);
        confirm = (Button) findViewById(R.id.confirm);
        proCode = (EditText) findViewById(R.id.procode);
        proSkucode = (EditText) findViewById(R.id.skucode);
        buttom_layout = (LinearLayout) findViewById(R.id.buttom_layout);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proCode.setText("");
                proSkucode.setText("");
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not a whole number within int range makes Integer.parseInt throw
                // NumberFormatException.
                if (TextUtils.isEmpty(proCode.getText())) {
                    filtrateInfo[0] = null;
                } else {
                    filtrateInfo[0] = Integer.parseInt(proCode.getText().toString());
                }
                if (TextUtils.isEmpty(proSkucode.getText())) {
                    filtrateInfo[1] = null;
                } else {
                    filtrateInfo[1] = Integer.parseInt(proSkucode.getText().toString());
                }
                App.getApp().hideSoftKeyboard(context, proCode);
                App.getApp().hideSoftKeyboard(context, proSkucode);
                // The listener must be set before confirm is pressed.
                listener.OnFilterClick(ChooseproFiltrateDialog.this, v);
            }
        });
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP with x strictly between 0 and the 136 dp padding width dismisses the
        // dialog; other up events are consumed without action.
        if (event.getX() > 0 && event.getX() < ValueSwitch.dip2px(context, 136)) {
            dismiss();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Forwards clicks to the same listener that confirm uses.
        listener.OnFilterClick(ChooseproFiltrateDialog.this, v);
    }

    private OnFilterListener listener;

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public interface OnFilterListener {
        void OnFilterClick(ChooseproFiltrateDialog dialog, View v);
    }

    @Override
    public void keyBoardShow(int height) {
        // The bottom buttons stay hidden until keyBoardHide runs.
        buttom_layout.setVisibility(View.GONE);
        LogUtil.i("TAG", "keyBoardShow");
    }

    @Override
    public void keyBoardHide(int height) {
        LogUtil.i("TAG", "keyBoardHide");
        buttom_layout.setVisibility(View.VISIBLE);
    }

}
