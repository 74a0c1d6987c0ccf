package com.talveren.dianshang.saller.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for account fields: mobile number, e-mail, user name and nickname.
 */
public class EmailUtils {

    /** Mainland mobile number: 11 digits starting with 13..19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 6-18 letters or digits, starting with a letter. */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9]{5,17}$");
    /** 4-20 Chinese characters, letters, digits or underscores. */
    private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{4,20}$");

    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isUserName(String text) {
        return !TextUtils.isEmpty(text) && USER_NAME.matcher(text).matches();
    }

    public static boolean isNickName(String text) {
        return !TextUtils.isEmpty(text) && NICK_NAME.matcher(text).matches();
    }
}
