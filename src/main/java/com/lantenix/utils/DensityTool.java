/*
 * Converts between dp and pixels using the display density from resources, where one dp equals
 * density pixels.
 */
package com.lantenix.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp与px之间转换的工具类
 */
public class DensityTool {

    /**
     * 将dp转换成px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest int: 3dp at density
        // 1.5 is 4.5, which becomes 5. The cast truncates toward zero, so negative inputs round
        // differently.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // 10dp at density 2.0 gives 20.
        return dp * scale;
    }

    /**
     * 将px转换成dp
     */
    public static float px2dp(Resources resources, float px) {
        final float scale = resources.getDisplayMetrics().density;
        // 20px at density 2.0 gives 10.
        return px / scale;
    }


    /**
     * 获取设备dpi
     */
    public static int getDpi(Context context) {

        return context.getResources().getDisplayMetrics().densityDpi;

    }
}
