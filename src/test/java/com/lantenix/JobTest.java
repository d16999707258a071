package com.lantenix;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lantenix.uc.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server runs on this machine's loopback for each test and the app's
 * settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // each test has a new app; the key-value store's singleton would keep the last test's values
        java.lang.reflect.Field store = com.lantenix.utils.SaveValueToShared.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // ButterKnife ignores clicks until a reset it posts runs; a test ending right after a click never runs it
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the last test's screens stay registered on the default bus and would answer this test's events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new StubServer();
        int port = server.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts the launcher (LoginActivity), logs in through the login screen and returns the MainActivity
     * that login starts (created, started and resumed; its checkAPP reply may still be on the way).
     */
    public static MainActivity logIn(String user, String pwd) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.login_btn_login) != null);
        ((EditText) login.findViewById(R.id.login_et_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(pwd);
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** logIn with the account that has a school, a homework plan and a learn record. */
    public static MainActivity logIn() throws Exception {
        return logIn("13800000001", "abc123");
    }

    /** Runs the main looper until the condition holds (network replies arrive from Rx's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
