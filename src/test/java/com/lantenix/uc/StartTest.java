/*
 * Checks start-up and MainActivity's check on each start: the login fragment plus an update offer
 * driven by the server's appVersionCode, the logged-in user's name and head icon, a warning that
 * cannot be cancelled while the server's date differs, and a return to login with push stopped
 * once the stored tokens change. Server data is changed through server.store() and user(0) before
 * an activity is built or restarted, so that start's checks see the new values.
 */
package com.lantenix.uc;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.ImageView;

import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.SaveValueToShared;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start (login screen, update check) and MainActivity's check on every start (checkAPP). */
public class StartTest extends UcTest {

    @Test
    public void startShowsLoginAndOffersNewerVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before LoginActivity is built, so its first update check already reads this value.
        server.store().addProperty("appVersionCode", "296");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("login"));
        // The login fragment exists right after setup, but the update fragment arrives later, so
        // it is waited for.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("update") != null);
        // the same offer from MainActivity's checkAPP once logged in
        MainActivity main = logIn();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
    }

    @Test
    public void logInShowsUserInMain() throws Exception {
        // The image URL points at port 1 on the loopback address; the head icon is still expected
        // to get a drawable.
        user(0).addProperty("headProtrait", "http://127.0.0.1:1/none.png");
        MainActivity main = logIn();
        assertEquals("小明", text(root(main), R.id.uc_username));
        waitFor(() -> ((ImageView) main.findViewById(R.id.uc_headicon)).getDrawable() != null);
        assertTrue(SaveValueToShared.getInstance().getBooleanFromSP("isLogin", false));
    }

    @Test
    public void dateDifferingFromServerBlocksUntilItMatches() throws Exception {
        logIn();
        // Set after logging in, so only the next MainActivity start sees a date that is one day
        // off.
        server.store().addProperty("clockOffsetDays", 1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warn = ShadowDialog.getLatestDialog();
        // The warning cannot be dismissed with back; only its button leads on.
        assertFalse(shadowOf(warn).isCancelable());
        click(warn.getWindow().getDecorView(), R.id.logout_btn_confirm);
        // Confirming opens the system date settings screen.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(c.get()).getNextStartedActivity().getAction());
        server.store().addProperty("clockOffsetDays", 0);
        // Replays pause, stop and start so the date check runs again, now with an offset of 0, and
        // must hide the warning.
        c.pause().stop().start();
        waitFor(() -> !warn.isShowing());
    }

    @Test
    public void expiredLoginReturnsToLogin() throws Exception {
        logIn();
        // Replacing both tokens on the server's user makes the saved login out of date for the
        // next MainActivity start.
        user(0).addProperty("token", "signed-in-elsewhere");
        user(0).addProperty("padToken", "signed-in-elsewhere");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default is true, so this passes only if the flag was actually stored as false.
        assertFalse(SaveValueToShared.getInstance().getBooleanFromSP("isLogin", true));
        waitToast("登录超时，请重新登录");
        assertTrue(JPushInterface.isPushStopped(main));
    }
}
