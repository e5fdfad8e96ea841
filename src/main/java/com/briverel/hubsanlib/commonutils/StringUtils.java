/*
 * String helpers: emptiness checks, formatting of the current or a given time, extraction of src
 * URLs from an HTML fragment, and http(s) URL checks.
 */
package com.briverel.hubsanlib.commonutils;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtils {
    /**
     * Matches src= with either quote type and optional spaces around the equals sign, ignoring
     * case.
     */
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getDate() {
        // Creates a new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(TimeUtil.dateFormatYMDHMS, Locale.getDefault()).format(new Date());
    }

    /** 毫秒时间戳转 yyyy-MM-dd HH:mm:ss */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(TimeUtil.dateFormatYMDHMS, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 同步登录返回的脚本片段中取出各站点的同步地址（script 的 src）。
     */
    public static ArrayList<String> getTongbuWebUrl(String tongbu) {
        ArrayList<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(tongbu)) return urls;
        Matcher m = SRC.matcher(tongbu);
        while (m.find()) {
            urls.add(m.group(1).replace("&amp;", "&"));
        }
        return urls;
    }

    /** 是否为有效的 http(s) 地址 */
    public static boolean urlIsValidFor(String url) {
        // WEB_URL also accepts addresses without a scheme, so the explicit prefix test, which is
        // case-sensitive, rejects those.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()
                && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
