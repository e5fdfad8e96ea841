/*
 * Converts a Gregorian date to a lunar date by counting whole days from a fixed epoch and walking
 * a per-year table. Whole lunar years are subtracted first, then months, with a leap month
 * inserted right after the month it repeats. Every length query (daysInMonth, leapMonth, yearDays)
 * reads the same table entry for the year, and the label helpers turn the numbers into Chinese
 * text.
 */
package com.briverel.hubsanlib.commonutils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chinese lunar calendar for the lunar years 1900 to 2100: solar-to-lunar conversion, leap
 * months, month lengths and the Chinese month and day labels.
 */
public class LunarCalendarUtils {

    public static final String[] CHINESE_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * One entry per lunar year from 1900: bits 15..4 are months 1..12 (set = 30 days, else 29),
     * bits 3..0 the leap month (0 = none), bit 16 the leap month's length (set = 30 days).
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;

        public Solar(int solarYear, int solarMonth, int solarDay) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
        }
    }

    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isLeap;
    }

    /** The lunar date of a solar (Gregorian) date from 1900-01-31, lunar 1900 month 1 day 1. */
    public static Lunar solarToLunar(Solar solar) {
        // Both dates are built at midnight UTC, so the difference is an exact multiple of a day
        // with no daylight-saving shift; 1900-02-01 gives offset 1, which becomes lunar month 1
        // day 2.
        long offset = (utcMillis(solar.solarYear, solar.solarMonth, solar.solarDay) - utcMillis(1900, 1, 31)) / DAY_MILLIS;
        Lunar lunar = new Lunar();
        int year = 1900;
        // Stops at 2100, the last year in the table, and leaves the remaining offset for the month
        // walk.
        while (year < 2100 && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        int leap = leapMonth(year);
        int month = 1;
        boolean isLeap = false;
        int days = daysInMonth(year, month);
        // Each pass consumes one month. With leap month 4, the sequence is 4, leap 4, then 5,
        // because the flag switches on after month 4 and off again when advancing.
        while (offset >= days) {
            offset -= days;
            // The !isLeap check makes the leap copy come exactly once, after the regular month it
            // follows.
            if (!isLeap && month == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
            days = daysInMonth(year, month, isLeap);
        }
        lunar.lunarYear = year;
        lunar.lunarMonth = month;
        // The remaining offset is zero-based within the month, so 0 means day 1.
        lunar.lunarDay = (int) offset + 1;
        lunar.isLeap = isLeap;
        return lunar;
    }

    /** The leap month (1-12) of a lunar year, or 0 when the year has none. */
    public static int leapMonth(int year) {
        // Takes the low four bits of the year's entry.
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    /** Days (29 or 30) of the regular month of a lunar year. */
    public static int daysInMonth(int year, int month) {
        // Month 1 tests bit 15 (0x8000) and month 12 tests bit 4 (0x10); expects a month from 1 to
        // 12 and a year from 1900 to 2100.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** Days of a month, of the leap month that follows it when leap is true. */
    public static int daysInMonth(int year, int month, boolean leap) {
        if (leap) {
            // The leap month's length comes from a single bit for the whole year, whichever month
            // it repeats.
            return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
        }
        return daysInMonth(year, month);
    }

    /** The Chinese label of a lunar day: 初一 .. 初十, 十一 .. 二十, 廿一 .. 三十. */
    public static String getLunarDayStr(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        // Expects a day from 1 to 30: day 11 gives 十 + 一 and day 25 gives 廿 + 五. Multiples of ten
        // are returned above, because day % 10 - 1 would be -1 for them.
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
    }

    private static int yearDays(int year) {
        int days = 0;
        // Twelve regular months plus the leap month when the year has one; this total is what
        // solarToLunar subtracts per year.
        for (int month = 1; month <= 12; month++) {
            days += daysInMonth(year, month);
        }
        if (leapMonth(year) > 0) {
            days += daysInMonth(year, leapMonth(year), true);
        }
        return days;
    }

    private static long utcMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time fields that getInstance() filled from the current time, so the
        // result is exactly midnight.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
