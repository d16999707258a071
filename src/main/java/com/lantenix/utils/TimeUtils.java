package com.lantenix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String YMD = "yyyy-MM-dd";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayTime() {
        return new SimpleDateFormat(YMD, Locale.CHINA).format(new Date());
    }

    /**
     * A time given in epoch milliseconds, or as text beginning "yyyy-MM-dd", as "yyyy-MM-dd".
     */
    public static String date2YMD(String time) {
        if (time != null && time.matches("\\d+")) {
            return new SimpleDateFormat(YMD, Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    public static int getTimeYear(String ymd) {
        return field(ymd, "-", 0);
    }

    public static int getTimeMonth(String ymd) {
        return field(ymd, "-", 1);
    }

    public static int getTimeDay(String ymd) {
        return field(ymd, "-", 2);
    }

    /**
     * First field of a "a:b:c" time text.
     */
    public static int getTimeHour(String time) {
        return field(time, ":", 0);
    }

    public static int getTimeMin(String time) {
        return field(time, ":", 1);
    }

    public static int getTimeSec(String time) {
        return field(time, ":", 2);
    }

    private static int field(String text, String separator, int index) {
        return Integer.parseInt(text.split(separator)[index].trim());
    }
}
