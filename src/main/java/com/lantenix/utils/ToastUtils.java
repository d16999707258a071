/*
 * Shows a short toast with the given text, always through the application context of the given or
 * app context.
 */
package com.lantenix.utils;

import android.content.Context;
import android.widget.Toast;

import com.lantenix.App;

public class ToastUtils {

    public static void showMessage(String msg) {
        showMessage(App.getInstance(), msg);
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
