package com.lantenix.utils;

/**
 * The online lesson's course number and study status, as last reported by the server.
 */
public class SPUtils {

    public static void saveLearnCrouseNo(String courseNo) {
        SaveValueToShared.getInstance().saveToSP("learn_course_no", courseNo);
    }

    public static void saveLearnCrouseStatus(String status) {
        SaveValueToShared.getInstance().saveToSP("learn_course_status", status);
    }
}
