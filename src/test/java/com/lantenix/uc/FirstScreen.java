/*
 * Prints the launcher activity's first screen instead of asserting anything. It asks the package
 * manager for the app's launch intent, starts the component that the intent names in Robolectric,
 * and then walks its view tree depth-first, printing the text of each visible field and label.
 */
package com.lantenix.uc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantenix.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's try. Starts the manifest's launcher activity in Robolectric with the stand-in server
 * running and prints what its first screen shows: mvn -B test -Dtest=FirstScreen
 */
public class FirstScreen extends JobTest {

    @Test
    public void show() throws Exception {
        // The launch intent names the launcher component; its class is loaded by name and narrowed
        // with asSubclass, which throws ClassCastException if it is not an Activity.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                .asSubclass(Activity.class), start).setup().get();
        waitFor(() -> true);
        System.out.println("== " + activity.getClass().getName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * An invisible view returns before the recursion, so its whole subtree is skipped. EditText is
     * tested first because it is also a TextView; it prints as "[hint] text", so an empty field
     * still shows its hint, while other TextViews print only when their text is non-empty.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println("[" + ((EditText) v).getHint() + "] " + ((EditText) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
