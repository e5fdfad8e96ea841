/*
 * Formats epoch milliseconds or seconds with SimpleDateFormat patterns, parses strings back to a
 * Date or to milliseconds, and compares times. The parsers return null, 0 or a fallback instead of
 * throwing. Each call creates its own formatter, and everything uses the device's default time
 * zone except the two methods that set GMT.
 */
package com.briverel.hubsanlib.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具：格式化、解析与比较。
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHMS1 = "yyyyMMddHHmmss";
    public static final String dateFormatHMSS3 = "HH:mm:ss.SSS";

    /** 毫秒时间戳按格式输出 */
    public static String strFormatData(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /** 秒时间戳（服务器时间）按格式输出 */
    public static String formatData(String format, long seconds) {
        // Seconds are multiplied by 1000 to give milliseconds before formatting.
        return strFormatData(format, seconds * 1000L);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getYmdhmsTime() {
        return strFormatData(dateFormatYMDHMS, System.currentTimeMillis());
    }

    /** 当前时间 yyyyMMddHHmmss，用于文件名 */
    public static String todayYMDHMSStr() {
        return strFormatData(dateFormatYMDHMS1, System.currentTimeMillis());
    }

    /** 秒数转 HH:mm:ss */
    public static String formatSecondTime(int sec) {
        // 3725 gives 01:02:05; hours are not wrapped, so 90000 gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }

    /** 秒数按格式（如 mm:ss）输出，不受时区影响 */
    public static String formatSecondTime(String format, long sec) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        // GMT makes the epoch offset read as a plain duration: 125 with mm:ss gives 02:05.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(sec * 1000L));
    }

    /** yyyy-MM-dd HH:mm:ss 字符串转 Date，无法解析时为 null */
    public static Date convertStringToDate(String time) {
        return getDateByFormat(time, dateFormatYMDHMS);
    }

    /** 按格式解析，无法解析时为 null */
    public static Date getDateByFormat(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** 按格式解析，无法解析时为当前时间 */
    public static Date getDateFormat(String format, String time) {
        Date date = getDateByFormat(time, format);
        return date != null ? date : new Date();
    }

    /** yyyy-MM-dd HH:mm:ss 字符串换成给定格式，无法解析时原样返回 */
    public static String getTimeFormat(String format, String time) {
        Date date = convertStringToDate(time);
        return date != null ? new SimpleDateFormat(format, Locale.getDefault()).format(date) : time;
    }

    /** 按格式解析为毫秒时间戳（本地时区），无法解析时为 0 */
    public static long getDateMills(String format, String time) {
        Date date = getDateByFormat(time, format);
        return date != null ? date.getTime() : 0L;
    }

    /** 按格式解析零时区（GMT+0）时间为毫秒时间戳，无法解析时为 0 */
    public static long getDayMilliseconds(String format, String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Parsed in GMT, so 1970-01-01 with yyyy-MM-dd gives 0.
            return sdf.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /** 零时区时间戳按本地时区输出 */
    public static String g0TimeTo8Time(String format, long millis) {
        // The instant is formatted in the default zone, so the text shows its local wall-clock
        // time.
        return strFormatData(format, millis);
    }

    /** 今天零点的毫秒时间戳 */
    public static long getTodayZero() {
        Calendar c = Calendar.getInstance();
        // Zeroing each time field of the current local instant gives today's local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static int getYearDate() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 两个秒时间戳是否在同一天 */
    public static boolean getSameDay(long seconds1, long seconds2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(seconds1 * 1000L);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(seconds2 * 1000L);
        // Compared in the local zone, so two instants can share a day here and fall on two days in
        // another zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * App 端文件时间是否比飞机端新（需要更新）。两者为 yyyy-MM-dd HH:mm:ss；
     * 无法解析时按文本是否不同判断。
     */
    public static boolean compareTimeLegacy(String appDate, String airDate) {
        Date app = convertStringToDate(appDate == null ? null : appDate.trim());
        Date air = convertStringToDate(airDate == null ? null : airDate.trim());
        // When either side cannot be parsed, any textual difference counts as newer; the untrimmed
        // strings are compared.
        if (app == null || air == null) {
            return appDate != null && !appDate.equals(airDate);
        }
        // Strictly later only: equal times mean no update.
        return app.after(air);
    }

    /** "05" -> 5 */
    public static int trimZero(String text) {
        // Throws NumberFormatException for non-numeric text; " 05 " gives 5.
        return Integer.parseInt(text.trim());
    }

    /** 5 -> "05" */
    public static String fillZero(int number) {
        // Pads one-digit values: 5 gives 05, and 12 stays 12.
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
