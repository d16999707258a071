/*
 * Shows the start screen for one course: three book titles picked by the course code, completion
 * tags, and rules for which book may be opened. The host activity passes the course in through
 * setCourse, and initView reads it when the view is created and each time the fragment is shown
 * again. A course set after the view exists therefore takes effect the next time the fragment is
 * unhidden. Progress comes from TrainUtils.getIsLimitRead with the course code plus "1" or "2".
 * The first practice must be done before the second, and both before the test. Opening a book
 * posts a MessageEvent on the default EventBus.
 */
package com.lantenix.training.limitread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.TrainUtils;

import org.greenrobot.eventbus.EventBus;

public class LimitReadStartFragment extends BaseFragment implements LimitTestReadActivity.SetCourseListener {
    @BindView(R.id.tv_book_read_1)
    TextView tvBookRead1;
    @BindView(R.id.tv_book_read_2)
    TextView tvBookRead2;
    @BindView(R.id.tv_book_test)
    TextView tvBookTest;

    @BindView(R.id.iv_tag_1)
    ImageView mIvTag1;
    @BindView(R.id.iv_tag_2)
    ImageView mIvTag2;

    /**
     * Stays null until setCourse receives a non-null value. initView does nothing while it is
     * null.
     */
    private LimitCourseInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_read_start;
    }

    @Override
    public void setCourse(LimitCourseInfo limitCourseInfo) {
        // A null argument is ignored, so any course set earlier is kept.
        if (limitCourseInfo != null) {
            info = limitCourseInfo;
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        // Only iv_close is bound to this handler. The null check covers a fragment that is no
        // longer attached to an activity.
        switch (v.getId()) {
            case R.id.iv_close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Known codes are "1" to "6". Any other code leaves the three title texts unchanged.
     */
    private void setInfo(String course) {
        switch (course) {
            case "1":
                tvBookRead1.setText("《补助》");
                tvBookRead2.setText("《先把鹅卵石放进去》");
                tvBookTest.setText("《恰到好处的掌声》");
                break;
            case "2":
                tvBookRead1.setText("《走进星星的世界》");
                tvBookRead2.setText("《祖冲之》");
                tvBookTest.setText("《寻找珠宝》");
                break;
            case "3":
                tvBookRead1.setText("《朱德的扁担》");
                tvBookRead2.setText("《宁死不屈的文天祥》");
                tvBookTest.setText("《欣赏使人美丽》");
                break;
            case "4":
                tvBookRead1.setText("《朱莉》");
                tvBookRead2.setText("《记得身后有匹狼》");
                tvBookTest.setText("《自己拿主意》");
                break;
            case "5":
                tvBookRead1.setText("《崇明老人》");
                tvBookRead2.setText("《没有牙齿的大老虎》");
                tvBookTest.setText("《成功就是战胜自己》");
                break;
            case "6":
                tvBookRead1.setText("《石头的故事》");
                tvBookRead2.setText("《一枚硬币的祝福》");
                tvBookTest.setText("《聪明的格里戈》");
                break;

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    private void initView() {
        if (info == null) {
            return;
        }
        // StringUtils.isEmpty is true for both null and "", so setInfo's string switch never
        // receives null.
        if (StringUtils.isEmpty(info.course)) {
            return;
        }
        setInfo(info.course);
        // For course "3" the keys checked are "31" and "32". Tag 2 is shown only inside the tag 1
        // branch, which follows the order rule. Tags are only ever made visible here, never
        // hidden.
        if (TrainUtils.getIsLimitRead(info.course + "1")) {
            mIvTag1.setVisibility(View.VISIBLE);
            if (TrainUtils.getIsLimitRead(info.course + "2")) {
                mIvTag2.setVisibility(View.VISIBLE);
            }
        }

        // New listeners are set on every initView call and replace the earlier ones. They read
        // info and progress when clicked, not when set.
        tvBookRead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the practice event with index "1" if that practice is not done yet.
                // Otherwise it shows a toast and makes tag 1 visible again.
                if (!TrainUtils.getIsLimitRead(info.course + "1")) {
                    EventBus.getDefault().post(new MessageEvent("limitreadpractise", "1"));
                } else {
                    showToast("已完成第一篇课堂练习");
                    mIvTag1.setVisibility(View.VISIBLE);
                }
            }
        });
        tvBookRead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second practice opens only after the first is done. If the second is already
                // done, it shows a toast and shows its tag instead.
                if (TrainUtils.getIsLimitRead(info.course + "1")) {
                    if (!TrainUtils.getIsLimitRead(info.course + "2")) {
                        EventBus.getDefault().post(new MessageEvent("limitreadpractise", "2"));
                    } else {
                        showToast("已完成第二篇课堂练习");
                        mIvTag2.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("请先完成第一篇课堂练习");
                }
            }
        });
        tvBookTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test event carries no index. It is posted only when both practice keys
                // report done.
                if (TrainUtils.getIsLimitRead(info.course + "1")
                        && TrainUtils.getIsLimitRead(info.course + "2")) {
                    EventBus.getDefault().post(new MessageEvent("limitreadtest"));
                } else {
                    showToast("请先完成两篇课堂练习");
                }
            }
        });

    }
}
