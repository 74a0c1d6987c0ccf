package com.talveren.server.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talveren.server.bean.IntentKV;

import java.io.Serializable;
import java.security.SecureRandom;

/**
 * Intent building, soft keyboard and random keys shared by the screens.
 */
public class CommonUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int RANDOM_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * An intent carrying the given extras. An IntentKV puts its value under its key (IntentKV.set
     * uses IntentKV.defaultKey, "key") and adds its flag to the intent. Any other value is put
     * under getKey(i), i being its place among the arguments: the screen started reads it back
     * with IntentKV.get(activity, CommonUtils.getKey(i)).
     */
    public static Intent getIntent(Object... ext) {
        Intent intent = new Intent();
        if (ext == null) {
            return intent;
        }
        for (int i = 0; i < ext.length; i++) {
            Object arg = ext[i];
            if (arg instanceof IntentKV) {
                IntentKV kv = (IntentKV) arg;
                if (kv.getKey() != null) {
                    putExtra(intent, kv.getKey(), kv.getValue());
                }
                if (kv.getFlag() != null) {
                    intent.addFlags(kv.getFlag());
                }
            } else {
                putExtra(intent, getKey(i), arg);
            }
        }
        return intent;
    }

    /**
     * Key of a value passed to getIntent without an IntentKV, by its place among the arguments:
     * "key0", "key1", ...
     */
    public static String getKey(int index) {
        return IntentKV.defaultKey + index;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            intent.putExtra(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Double) {
            intent.putExtra(key, ((Double) value).doubleValue());
        } else if (value instanceof Float) {
            intent.putExtra(key, ((Float) value).floatValue());
        } else if (value instanceof Short) {
            intent.putExtra(key, ((Short) value).shortValue());
        } else if (value instanceof Byte) {
            intent.putExtra(key, ((Byte) value).byteValue());
        } else if (value instanceof Character) {
            intent.putExtra(key, ((Character) value).charValue());
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Intent extra " + key + " cannot hold a "
                    + value.getClass().getName());
        }
    }

    /**
     * A random key of letters and digits, e.g. for the picture captcha.
     */
    public static String getRandomString() {
        StringBuilder builder = new StringBuilder(RANDOM_LENGTH);
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Hides the soft keyboard of the screen's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
