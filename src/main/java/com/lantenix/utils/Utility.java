/*
 * Gives the screen size in pixels from the app's display metrics, and date texts for calendar
 * views: a Date as a day or month text, and the day count of a month.
 */
package com.lantenix.utils;

import com.lantenix.App;

import java.util.Calendar;
import java.util.Date;

public class Utility {

    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String dateFormatDay(Date date) {
        return CommonUtils.formatTime(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * The date's month as "yyyy-MM".
     */
    public static String dateFormat(Date date) {
        return CommonUtils.formatTime(date.getTime(), "yyyy-MM");
    }

    /**
     * Number of days in the month given as "yyyy-MM".
     */
    public static String getMonthMaxDay(String yearMonth) {
        String[] parts = yearMonth.split("-");
        Calendar calendar = Calendar.getInstance();
        // Clears every field, including the current time, so only the year, month and day set next
        // count.
        calendar.clear();
        // Calendar months start at 0, so "MM" of 02 becomes 1. Day 1 keeps the date inside the
        // month. February then gives 28 or 29, depending on the year.
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
