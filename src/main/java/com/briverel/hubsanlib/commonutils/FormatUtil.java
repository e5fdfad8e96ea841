/*
 * Validates phone numbers and email addresses against fixed patterns, and masks the local part of
 * an email.
 */
package com.briverel.hubsanlib.commonutils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验：手机号、邮箱。
 */
public class FormatUtil {
    /**
     * Eleven digits in all: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 中国大陆手机号 */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /** 邮箱打码：ab***@x.com，只留用户名前两位 */
    public static String replaceEmail(String email) {
        if (TextUtils.isEmpty(email)) return email;
        int at = email.indexOf('@');
        if (at <= 0) return email;
        String name = email.substring(0, at);
        String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
        return keep + "***" + email.substring(at);
    }
}
