/*
 * The lesson tag from class_tag is read once in onCreate and passed to each step through the two
 * optional callback interfaces, both for a freshly created step and for the one the system
 * restores; mCurFragment is kept pointing at the step on screen so the base class stays in step.
 */
package com.lantenix.learn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.base.FragmentControlFactory;
import com.lantenix.msg.MessageEvent;

/**
 * 课程: runs a lesson's steps (class_type "learn" from step 1, "test" straight to the assessment)
 * and moves on at each "gotoLearnN". Each step replaces the last, so its onDestroy cleanup runs.
 */
public class LearnActivity extends BaseActivity {

    private String classTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classTag = getIntent().getStringExtra("class_tag");
        // Only a fresh start picks a step; after recreation the fragment manager has already
        // restored the previous step, and adding another would put two in the container.
        if (savedInstanceState == null) {
            showStep("test".equals(getIntent().getStringExtra("class_type")) ? FragmentControlFactory.FRAGMENT_LEARN_12 : FragmentControlFactory.FRAGMENT_LEARN_1);
            return;
        }
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.training_content);
        handOnLesson(restored);
        if (restored instanceof BaseFragment) {
            mCurFragment = (BaseFragment) restored;
        }
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event.getId().startsWith("gotoLearn")) {
            // The suffix after "gotoLearn" becomes the step key, so "gotoLearn3" gives
            // "frag_learn_3", while "9" maps to a separate new-step key.
            String step = event.getId().substring("gotoLearn".length());
            showStep("9".equals(step) ? FragmentControlFactory.FRAGMENT_LEARN_NEW_9 : "frag_learn_" + step);
        }
    }

    private void showStep(String key) {
        // The key must be one FragmentControlFactory knows; the fragment is given the lesson tag
        // before the commit, so the tag is set before its view exists.
        BaseFragment fragment = FragmentControlFactory.getFragment(key);
        handOnLesson(fragment);
        mCurFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.training_content, fragment, key).commitAllowingStateLoss();
    }

    /**
     * The lesson tag is handed on before the step's view is created, and again to a restored step.
     */
    private void handOnLesson(Fragment fragment) {
        if (fragment instanceof onLearnClassStatus) {
            ((onLearnClassStatus) fragment).setLearnClass(classTag);
        }
        if (fragment instanceof onLearnViewMoveParams) {
            ((onLearnViewMoveParams) fragment).setViewMoveParams("vm_hz", classTag);
        }
    }

    public interface onLearnClassStatus {
        void setLearnClass(String learnClass);
    }

    public interface onLearnViewMoveParams {
        void setViewMoveParams(String type, String level);
    }
}
