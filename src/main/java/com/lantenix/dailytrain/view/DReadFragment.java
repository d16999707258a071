/*
 * Holds the reading section: a RadioGroup switches the content area between child fragments for
 * the zhiya, quick and limited-time reading modes. The quick-read child is shown first. When this
 * fragment becomes visible again while the quick-read child is current, the child re-checks the
 * server for book updates. showFucBtns shows or hides the radio bar with an animation.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

public class DReadFragment extends BaseFragment {
    @BindView(R.id.rd_rg)
    RadioGroup rdRg;


    public Animation topIn;
    public Animation topOut;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returning from hidden to visible triggers the same server update check that the
        // quick-read child runs in onStart. The check runs only when that child is the current
        // one.
        if (!hidden) {
            if (mCurFragment instanceof DQuickReadFragment) {
                ((DQuickReadFragment) mCurFragment).getBookList(true);
            }


        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_hide_to_show);
        topOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_show_to_hide);

        // The quick-read child is shown first, under the tag "dquickread". The radio handler below
        // switches between the three tags "zhiya_read_train", "dquickread" and "limit_read".
        switchFragment(getChildFragmentManager(), "dquickread", R.id.rd_content);
        rdRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rd_rb_zhiya)
                {
                    switchFragment(getChildFragmentManager(), "zhiya_read_train", R.id.rd_content);
                }

                if (checkedId == R.id.rd_rb_time)//快速阅读
                {
                    switchFragment(getChildFragmentManager(), "dquickread", R.id.rd_content);
                }

                if (checkedId == R.id.rd_rb_limit)//限时阅读
                {
                    switchFragment(getChildFragmentManager(), "limit_read", R.id.rd_content);
                }

            }
        });

    }

    //点击显示或者隐藏底部功能按钮

    public void showFucBtns() {
        // To hide, the exit animation starts before the bar is set to GONE. To show, the bar is
        // made VISIBLE first so that the entry animation can be seen. topIn and topOut are loaded
        // in onViewCreated, so this works only after the view has been created.
        if (rdRg.getVisibility() == View.VISIBLE) { //如果显示隐藏
            rdRg.startAnimation(topOut);
            rdRg.setVisibility(View.GONE);

        } else {  //如果隐藏显示
            rdRg.setVisibility(View.VISIBLE);
            rdRg.startAnimation(topIn);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_read;
    }
}
