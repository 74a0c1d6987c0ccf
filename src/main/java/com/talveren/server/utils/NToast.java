package com.talveren.server.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long text toasts.
 */
public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
