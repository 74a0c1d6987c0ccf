package com.talveren.dianshang.saller.utils;

import com.talveren.server.utils.LogUtil;

/**
 * Description: 字符对象工具类.<br>
 */
public class StringUtils {
    /**
     * 判断字符串是否为空.
     *
     * @param s The s.
     * @return True if empty, false otherwise.
     */
    public static boolean isEmpty(String s) {
        // Blank input is caught by the length test, because == compares references. A trimmed
        // "null" in any case also counts as empty.
        return s == null || s.trim() == "" || s.trim().length() <= 0 || s.trim().equalsIgnoreCase("null");
    }

    public static boolean isNull(String s) {
        LogUtil.i("TAG", "isNull:" + s);
        // "0" counts only untrimmed, so " 0 " returns false. A "null" string does not count here.
        return s == null || s.trim() == "" || s.trim().length() <= 0 || s.equalsIgnoreCase("0");
    }

}
