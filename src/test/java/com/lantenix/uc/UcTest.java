package com.lantenix.uc;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lantenix.JobTest;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;


/** Screen steps the user-centre job tests share. */
abstract class UcTest extends JobTest {

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The verify code the stand-in server "sent by SMS" to this phone (it sends no SMS). */
    @SuppressWarnings("unchecked")
    String sms(String phone) throws Exception {
        Field f = server.getClass().getDeclaredField("verifyCodes");
        f.setAccessible(true);
        return ((Map<String, String>) f.get(server)).get(phone);
    }
}
