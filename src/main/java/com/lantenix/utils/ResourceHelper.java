/*
 * Static helpers that read dimensions, drawables, colors and strings and inflate layouts through
 * App.getInstance(). They work without a caller's Context, but only once the App instance exists.
 */
package com.lantenix.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.lantenix.App;

/**
 * Reads resources through the application context.
 */
public class ResourceHelper {

    /**
     * The dimension in pixels.
     */
    public static int getDimension(int dimenId) {
        // The float is truncated, not rounded: 12.7 px gives 12.
        return (int) App.getInstance().getResources().getDimension(dimenId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(App.getInstance(), drawableId);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(App.getInstance(), colorId);
    }

    public static String getString(int stringId) {
        return App.getInstance().getString(stringId);
    }

    /**
     * Inflates a layout without a parent, in the application's theme.
     */
    public static View getView(int layoutId) {
        App app = App.getInstance();
        // Wrapping the application in its manifest theme lets theme attributes in the layout
        // resolve. With a null parent, the root's layout_ attributes are not applied.
        return LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme))
                .inflate(layoutId, null);
    }
}
