/*
 * Reports whether the device's Android release is at or above KitKat, Lollipop or Marshmallow by
 * comparing its SDK level with each release code.
 */
package com.lantenix.utils;

import android.os.Build;

public class ApiUtils {

    public static boolean api19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean api21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean api23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
