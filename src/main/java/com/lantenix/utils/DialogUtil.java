/*
 * Hides the navigation bar while a dialog is shown, but only when the device is judged to have an
 * on-screen bar. Both public methods make the same change to the dialog window's decor view. They
 * set the hide-navigation flag at once, then install a listener that reapplies a fuller immersive
 * flag set on every system UI visibility change. getDialogWindow also returns the window. The bar
 * check reads a framework resource and then lets a system property override it.
 */
package com.lantenix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * 让dialog隐藏虚拟导航栏
 */

public class DialogUtil {

    public static void hideNaviagtionBar(Context ctx, Dialog dialog){
        final Window dialogWindow;
        dialogWindow = dialog.getWindow();
        // On a device judged to have no navigation bar, the window is left untouched.
        if (checkDeviceHasNavigationBar(ctx)) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            dialogWindow.getDecorView().setSystemUiVisibility(uiOptions);
            // The system clears the hide-navigation flag when the user touches the screen, so the
            // listener puts the flags back after each change, ignoring the visibility value it
            // receives.
            dialogWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    int uiOpts;
                    // IMMERSIVE_STICKY exists only from KitKat (API 19). Older versions get
                    // LOW_PROFILE instead, which dims the bars rather than keeping them hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiOpts = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiOpts  = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    dialogWindow.getDecorView().setSystemUiVisibility(uiOpts);
                }
            });
        }

    }

    /**
     * Makes the same change as hideNaviagtionBar and returns the dialog's window so the caller can
     * keep setting it up.
     */
    public static Window getDialogWindow(Context ctx , Dialog dialog){
        final Window dialogWindow;
        dialogWindow = dialog.getWindow();
        if (checkDeviceHasNavigationBar(ctx)) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            dialogWindow.getDecorView().setSystemUiVisibility(uiOptions);
            dialogWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    int uiOpts;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiOpts = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiOpts  = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    dialogWindow.getDecorView().setSystemUiVisibility(uiOpts);
                }
            });
        }

        return dialogWindow;
    }

    /**
     *
     * 功能:检测有无虚拟导航栏
     */
    private static boolean checkDeviceHasNavigationBar(Context activity){
        boolean hasNavigationBar = false;
        Resources resources = activity.getResources();
        // The framework's config_showNavigationBar boolean gives the default; if that resource id
        // is not found, the default stays false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            // SystemProperties is not a public API, so it is reached by reflection. A property
            // value of 1 forces false, 0 forces true, and any other value keeps the resource
            // result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        // Any reflection failure is swallowed, leaving the answer from the resource lookup.
        return hasNavigationBar;
    }

}
