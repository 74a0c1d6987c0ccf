package com.talveren.dianshang.saller.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast with the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
 */
public class ToastUtil {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
