package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * "确认收款" dialog: the input dialog of {@link MyDialog} (amount pre-filled with the order's
 * payment price) plus a tip line under the input.
 */
public class ConfirmPaidDialog extends MyDialog {

    private String tipStr;

    public ConfirmPaidDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTip();
    }

    /** Tip shown under the input; hidden while empty. */
    public void setTip(String tip) {
        this.tipStr = tip;
        showTip();
    }

    private void showTip() {
        if (tipTv == null) {
            return;
        }
        if (TextUtils.isEmpty(tipStr)) {
            tipTv.setVisibility(View.GONE);
        } else {
            tipTv.setText(tipStr);
            tipTv.setVisibility(View.VISIBLE);
        }
    }
}
