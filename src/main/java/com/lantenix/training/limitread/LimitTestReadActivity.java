/*
 * Hosts the limited-time reading test screens in R.id.content and switches among four fragments,
 * picked by string tags, as the launch intent or incoming message events decide. After each switch
 * the current fragment is cast to SetCourseListener and given the course info read from the
 * intent. Every fragment shown under these tags must therefore implement that interface.
 */
package com.lantenix.training.limitread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.msg.MessageEvent;

public class LimitTestReadActivity extends BaseActivity {
    private LimitCourseInfo mInfo;
    private SetCourseListener courseListener;

    /**
     * isFinish chooses the first screen: true opens the finish fragment, false the start fragment.
     * Both extras are read back in initView under the same keys.
     */
    public static void start(Context context, LimitCourseInfo info, boolean isFinish) {
        Intent intent = new Intent(context, LimitTestReadActivity.class);
        intent.putExtra("is_finish", isFinish);
        intent.putExtra("limit_course_info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            boolean isfinish = getIntent().getBooleanExtra("is_finish", false);
            // mInfo may be null if the extra was not supplied. Every show method then skips
            // setCourse but still switches fragments.
            mInfo = (LimitCourseInfo) getIntent().getSerializableExtra("limit_course_info");
            if (isfinish) {
                //已经完成限时测试的话，则显示finish界面
                showFinishFragment();
            } else {//未完成限时测试显示开始限时测试界面
                showStartFragment();
            }
        }
    }

    /**
     * Event ids equal the fragment tags passed to switchFragment, so an event with any other id is
     * ignored.
     */
    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (null != event) {
            switch (event.getId()) {
                //1. 显示开始测试fragment
                case "limitreadstart":
                    showStartFragment();
                    break;
                //2.显示回答题目fragment
                case "limitreadtest":
                    showTestFragment();
                    break;
                //3. 显示完成fragment
                case "limitreadfinsih":
                    showFinishFragment();
                    break;
                //4. 显示练习界面
                case "limitreadpractise":
                    // For practise, the event's type travels with the course info through noTag.
                    showPractiseFragment(event.getType());
                    break;
                default:
                    break;
            }
        }
    }

    private void showFinishFragment() {
        switchFragment(getSupportFragmentManager(), "limitreadfinsih", R.id.content);
        // mCurFragment is read right after the switch and cast. A fragment that does not implement
        // SetCourseListener throws ClassCastException here.
        courseListener = (SetCourseListener) mCurFragment;
        if (null != mInfo) {
            courseListener.setCourse(mInfo);
        }
    }

    private void showStartFragment() {
        switchFragment(getSupportFragmentManager(), "limitreadstart", R.id.content);
        courseListener = (SetCourseListener) mCurFragment;
        if (null != mInfo) {
            courseListener.setCourse(mInfo);
        }
    }

    private void showTestFragment() {
        switchFragment(getSupportFragmentManager(), "limitreadtest", R.id.content);
        courseListener = (SetCourseListener) mCurFragment;
        if (null != mInfo) {
            courseListener.setCourse(mInfo);
        }
    }

    private void showPractiseFragment(String type) {
        switchFragment(getSupportFragmentManager(), "limitreadpractise", R.id.content);
        courseListener = (SetCourseListener) mCurFragment;
        if (null != mInfo) {
            // This changes the shared mInfo object, so the noTag value stays set when later
            // fragments receive the same info.
            mInfo.noTag=type;
            courseListener.setCourse(mInfo);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit;
    }

    public interface SetCourseListener {
        void setCourse(LimitCourseInfo info);
    }
}
