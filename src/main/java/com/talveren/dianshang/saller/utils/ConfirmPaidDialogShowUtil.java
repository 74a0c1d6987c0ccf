/*
 * Builds a ConfirmPaidDialog titled for confirming payment, preset with numeric input allowing
 * decimals and a sign, a hint, a tip, a setFilters value of 10 and the given price as message, and
 * wires its cancel button to dismiss it; the dialog is returned without being shown.
 */
package com.talveren.dianshang.saller.utils;

import android.content.Context;
import android.text.InputType;

import com.talveren.dianshang.saller.myview.ConfirmPaidDialog;

public class ConfirmPaidDialogShowUtil {
    public static ConfirmPaidDialog initDialog(Context context, String price) {
        final ConfirmPaidDialog myDialog = new ConfirmPaidDialog(context);
        myDialog.setTitle("确认收款");
        myDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        myDialog.setHintMessage("请输入实际收款金额");
        myDialog.setTip("请输入实际收款金额");
        myDialog.setFilters(10);
        myDialog.setMessage(price);
        myDialog.setNoOnclickListener(new ConfirmPaidDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        return myDialog;
    }
}
