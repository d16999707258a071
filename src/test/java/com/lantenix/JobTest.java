package com.lantenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantenix.uc.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    /** A user as the stand-in server stores it: 0 = 13800000001, 1 = 13800000002. */
    protected JsonObject user(int i) {
        return server.store().getAsJsonArray("users").get(i).getAsJsonObject();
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

    public static final int[] KEYS = {R.id.btn_answer_key_0, R.id.btn_answer_key_1, R.id.btn_answer_key_2,
            R.id.btn_answer_key_3, R.id.btn_answer_key_4, R.id.btn_answer_key_5, R.id.btn_answer_key_6,
            R.id.btn_answer_key_7, R.id.btn_answer_key_8, R.id.btn_answer_key_9};

    public static final int[] TWO_GRID = {R.id.train_two_iv_01, R.id.train_two_iv_02, R.id.train_two_iv_03, R.id.train_two_iv_04,
            R.id.train_two_iv_05, R.id.train_two_iv_06, R.id.train_two_iv_07, R.id.train_two_iv_08, R.id.train_two_iv_09,
            R.id.train_two_iv_10, R.id.train_two_iv_11, R.id.train_two_iv_12};

    /** Moves the main looper's clock on by ms and runs what falls due (one turn of each repeating post). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Advances the clock in steps of ms until the condition holds. */
    public static void until(long ms, Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 5000; i++) {
            if (cond.call()) return;
            idle(ms);
        }
        fail("condition not reached in simulated time");
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    public static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps a Schulte grid's numbers 1..count in order, the clock moved on by ms before each tap. */
    public static void tapInOrder(RecyclerView grid, int count, long ms) {
        for (int n = 1; n <= count; n++) {
            idle(ms);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (Integer.parseInt(text(grid.getChildAt(i), R.id.sg_number_tv)) == n) click(grid.getChildAt(i));
            }
        }
    }

    /** Pages a book right until its finish icon shows, then taps it. */
    public static void readToFinish(View page) {
        for (int p = 0; p < 50 && !shown(page, R.id.iv_finish); p++) {
            click(page.findViewById(R.id.tv_book_content_right));
        }
        if (!shown(page, R.id.iv_finish)) fail("the finish icon never showed");
        click(page.findViewById(R.id.iv_finish));
    }

    /** The drawable resource an image shows. */
    public static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** The shown views with the given id, in layout order. */
    public static List<View> allShown(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(allShown(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The intent of the next activity that from starts. */
    public static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
