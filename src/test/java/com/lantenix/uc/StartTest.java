package com.lantenix.uc;

import com.lantenix.JobTest;
import com.lantenix.R;
import com.lantenix.uc.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

public class StartTest extends JobTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login") != null);
        assertNotNull(activity.findViewById(R.id.activity_login));
    }
}
