/*
 * Shows a short, centered toast whose body is the save_correct_toast layout. One shared instance
 * is reached through getInstances, and each show call builds a new Toast on the application
 * context.
 */
package com.talveren.dianshang.saller.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talveren.dianshang.saller.R;

public class ShowPicToast {
    private static ShowPicToast Instances = new ShowPicToast();

    private ShowPicToast() {

    }

    public static ShowPicToast getInstances() {
        return Instances;
    }

    public void show(final Context context) {
        Toast toast = new Toast(context.getApplicationContext());
        View rootView = LayoutInflater.from(context).inflate(R.layout.save_correct_toast, null);
        toast.setView(rootView);
        // 显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        // 对齐方式
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
