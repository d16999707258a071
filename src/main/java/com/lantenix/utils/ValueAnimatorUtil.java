package com.lantenix.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Field;

public class ValueAnimatorUtil {

    /**
     * Sets the animator duration scale back to 1, so animations run even where the system
     * setting scales or turns them off.
     */
    public static void resetDurationScale() {
        try {
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            field.setFloat(null, 1f);
        } catch (Exception e) {
            LogUtil.w("resetDurationScale", e);
        }
    }
}
