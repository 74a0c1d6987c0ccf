package com.talveren.server.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talveren.dianshang.saller.App;
import com.talveren.server.Const;

/**
 * The app's stored settings (login state, user and shop ids, file-server address, ...), kept in
 * the SharedPreferences file Const.SP_NAME of the application.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences preferences() {
        return App.getApp().getSharedPreferences(Const.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean under the key (a Double is stored as a
     * Float). A null value removes the key.
     *
     * @return whether the value was written
     */
    public static boolean putData(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else {
            editor.putString(key, value.toString());
        }
        return editor.commit();
    }

    /**
     * The value stored under the key, as it was stored, or defaultValue when there is none.
     */
    public static Object getData(String key, Object defaultValue) {
        Object value = preferences().getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
