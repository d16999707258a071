/*
 * Logs in, then checks MainActivity: each left-menu item shows its fragment and moves the check
 * mark, log-out from the user centre ends the activity and clears isLogin while cancelling keeps
 * the screen, a "gotoLogin" EventBus message closes it, stops JPush and opens a working
 * LoginActivity, and an opened-notification broadcast brings up homework, also on a cold start.
 * Fragments are looked up by tag and count as shown only when visible.
 */
package com.lantenix.uc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.widget.CustomRadioButton;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's menu, log-out paths and the homework entry from a push notification. */
public class MainTest extends UcTest {

    /**
     * The tag lookup returns null until the fragment has been added, hence the null check;
     * isVisible is false for a fragment that is added but hidden.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    /**
     * Casts to CustomRadioButton, so it throws ClassCastException for an id that belongs to
     * another view type.
     */
    private static boolean checked(MainActivity main, int id) {
        return ((CustomRadioButton) main.findViewById(id)).isChecked();
    }

    @Test
    public void leftMenuSwitchesRightPaneAndMarksItem() throws Exception {
        MainActivity main = logIn();
        waitFor(() -> shown(main, "usercenter"));
        // items and tags are parallel arrays of seven entries: items[i] must show the fragment
        // tagged tags[i], for example uc_live shows "frag_live".
        int[] items = {R.id.uc_homework, R.id.uc_daily_training, R.id.uc_live, R.id.uc_learn, R.id.uv_repair,
                R.id.uc_stage_test, R.id.uc_eleven_plus};
        String[] tags = {"homework", "dailytrain", "frag_live", "frag_learn", "frag_repair", "stagetest", "upGrade"};
        for (int i = 0; i < items.length; i++) {
            click(root(main), items[i]);
            // Copied into a local because the lambda cannot capture the loop variable i, which is
            // not effectively final.
            String tag = tags[i];
            waitFor(() -> shown(main, tag));
            assertTrue(checked(main, items[i]));
            // Only the previous item is checked for losing its mark, so this confirms single
            // selection between neighbours, not across the whole menu.
            if (i > 0) assertFalse(checked(main, items[i - 1]));
        }
        // The head icon returns to the user centre and must clear the mark on the last menu item
        // clicked.
        click(root(main), R.id.uc_headicon);
        waitFor(() -> shown(main, "usercenter"));
        assertFalse(checked(main, R.id.uc_eleven_plus));
    }

    @Test
    public void logOutFromUserCentre() throws Exception {
        MainActivity main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_exit_login) != null);
        click(root(main), R.id.uc_exit_login);
        // Confirms on the dialog opened by the exit click; the asserts that follow run with no
        // wait.
        click(dialog(), R.id.logout_btn_confirm);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default is true, so the assert passes only if false was actually stored.
        assertFalse(SaveValueToShared.getInstance().getBooleanFromSP("isLogin", true));
    }

    /** Cancelling the log-out dialog leaves the page that was shown, and back keeps the main screen. */
    @Test
    public void cancelledLogOutAndBackKeepMainScreen() throws Exception {
        MainActivity main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_exit_login) != null);
        click(root(main), R.id.uc_exit_login);
        click(dialog(), R.id.logout_btn_cancel);
        waitFor(() -> shown(main, "usercenter"));
        assertTrue(((RadioButton) main.findViewById(R.id.uc_aboutus)).isChecked());
        // Back on the main screen must not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void gotoLoginLogsOutAndStopsPush() throws Exception {
        MainActivity main = logIn();
        // The asserts follow the post with no waitFor, so the finish and the push stop must
        // already have happened when post returns.
        EventBus.getDefault().post(new MessageEvent("gotoLogin"));
        assertTrue(main.isFinishing());
        assertTrue(JPushInterface.isPushStopped(main));
        Intent login = shadowOf(main).getNextStartedActivity();
        // The started intent is reused as-is, so whatever it carries reaches the new
        // LoginActivity, which must stay open.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        waitFor(() -> a.findViewById(R.id.login_btn_login) != null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void openedPushNotificationOpensHomework() throws Exception {
        MainActivity main = logIn();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.zhuoxu.yyzy");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        waitFor(() -> shown(main, "homework"));
        assertTrue(checked(main, R.id.uc_homework));
        // The opened notification also started an activity; building MainActivity from that intent
        // checks that a cold start lands on homework as well.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity cold = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(() -> shown(cold, "homework"));
    }
}
