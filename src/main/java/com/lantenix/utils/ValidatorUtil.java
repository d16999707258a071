package com.lantenix.utils;

public class ValidatorUtil {

    /**
     * An 11-digit mobile number starting with 1 and then 3 to 9.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A password of 6 to 16 letters or digits.
     */
    public static boolean isRightPwd(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }
}
