/*
 * Estimates how many text lines fit in the screen height and looks up the app's package name. Each
 * line counter measures the default typeface's font height, adds a 10 dp line gap, subtracts a
 * reserved top margin from the screen height and divides. The three counters differ in the text
 * size used and the margin reserved, and getClearMaxLines also clamps its result.
 */
package com.lantenix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * App Utils.
 */
public class AppUtils {

    /**
     * Uses a fixed 20 px text size, because setTextSize takes pixels, and reserves 110 dp at the
     * top of the screen.
     */
    public static int getTextMaxLines() {
        int maxLines = 0;
        Paint pt = new Paint();
        pt.setTextSize(20);
        Typeface tt = Typeface.DEFAULT;
        pt.setTypeface(tt);
        Paint.FontMetrics frontMetrics = pt.getFontMetrics();
        int interval = 10;
        // the interval is added before the dp conversion
        int textLineHeight = SizeUtils.dp2px(frontMetrics.bottom - frontMetrics.top + interval);

        int height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        int top = 80;
        top += 30;

        // Integer division drops any partial line. For example, on a 1920 px screen at density 2
        // the 110 dp margin is 220 px, so a 50 px line height gives (1920 − 220) / 50 = 34.
        maxLines = (height - SizeUtils.dp2px(top)) / textLineHeight;

        return maxLines;
    }

    /**
     * This counts lines like the no-argument version, but with the view's own text size in
     * pixels, which is not converted again; only the spacing is converted from dp.
     */
    public static int getTextMaxLines(TextView textView) {
        int maxLines = 0;
        Paint pt = new Paint();
        pt.setTextSize(textView.getTextSize());
        Typeface tt = Typeface.DEFAULT;
        pt.setTypeface(tt);
        Paint.FontMetrics frontMetrics = pt.getFontMetrics();
        int interval = 10;
        // the font height is already in pixels; only the interval is converted from dp
        int textLineHeight = (int) (frontMetrics.bottom - frontMetrics.top) + SizeUtils.dp2px(interval);

        int height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        int top = 80;
        top += 30;

        maxLines = (height - SizeUtils.dp2px(top)) / textLineHeight;

        return maxLines;
    }

    public static int getClearMaxLines(TextView textView) {
        int maxLines = 0;
        Paint pt = new Paint();
        pt.setTextSize(textView.getTextSize());
        Typeface tt = Typeface.DEFAULT;
        pt.setTypeface(tt);
        Paint.FontMetrics frontMetrics = pt.getFontMetrics();
        float textLineHeight = frontMetrics.bottom - frontMetrics.top;

        int height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        // Only 80 dp is reserved here, not the 110 dp used by the two counters above.
        int top = 80;

        maxLines = (height - SizeUtils.dp2px(top)) / ((int) textLineHeight + SizeUtils.dp2px(10));

        // Counts under 10 become 13 and counts over 20 become 20, so the result always lies
        // between 10 and 20.
        if (maxLines < 10) {
            maxLines = 13;
        }

        if (maxLines > 20) {
            maxLines = 20;
        }

        return maxLines;
    }

    /**
     * Looks the package up through PackageManager and returns null if that lookup throws. The
     * class-level lock lets only one caller run it at a time.
     */
    public synchronized static String getPackageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
