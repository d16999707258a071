/*
 * Formats today's date and splits date or time texts into number fields. Each getter splits on "-"
 * or ":" and parses the field at a fixed index, so a missing field or a non-number throws.
 */
package com.lantenix.utils;

public class TimeUtils {

    private static final String YMD = "yyyy-MM-dd";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayTime() {
        return CommonUtils.formatTime(System.currentTimeMillis(), YMD);
    }

    /**
     * The "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" time text.
     */
    public static String date2YMD(String time) {
        // Takes the first 10 characters, so a text shorter than 10 throws.
        return time.substring(0, 10);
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
        // trim allows spaces around a field: field(" 08 : 30 : 05", ":", 1) splits into " 08 ", "
        // 30 ", " 05" and returns 30.
        return Integer.parseInt(text.split(separator)[index].trim());
    }
}
