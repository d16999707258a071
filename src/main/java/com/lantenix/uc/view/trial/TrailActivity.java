/*
 * Hosts the trial screens in the R.id.activity_login container, starting with the "trial"
 * fragment, and swaps them by MessageEvent id: "gotoTrail", "gotoTrailS", "gotoTrailR" and
 * "gotoTrailT" each select their own fragment tag. Ids not listed in the switch leave the screen
 * unchanged.
 */
package com.lantenix.uc.view.trial;

import android.os.Bundle;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.view.trial.quickread.TestQuickReadFragment;

import org.greenrobot.eventbus.EventBus;

public class TrailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchFragment(getSupportFragmentManager(), "trial", R.id.activity_login);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        switch (event.getId()) {
            case "gotoTrail":
                switchFragment(getSupportFragmentManager(), "trial", R.id.activity_login);
                break;
            case "gotoTrailS":
                switchFragment(getSupportFragmentManager(), "trial_shuert", R.id.activity_login);
                break;
            case "gotoTrailR":
                switchFragment(getSupportFragmentManager(), "trial_read", R.id.activity_login);
                break;
            case "gotoTrailT":
                switchFragment(getSupportFragmentManager(), "trail_test", R.id.activity_login);
                // mCurFragment is read after switchFragment has run; the book title from
                // event.getType() reaches an added TestQuickReadFragment by a "quick_test" event,
                // otherwise it goes in as the "book_name" argument before the fragment is added.
                if (mCurFragment instanceof TestQuickReadFragment) {
                    if (mCurFragment.isAdded()) {
                        EventBus.getDefault().post(new MessageEvent("quick_test", event.getType()));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("book_name", event.getType());
                        mCurFragment.setArguments(bundle);
                    }
                }
                break;
        }
    }
}
