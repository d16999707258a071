/*
 * Hosts the stage test tabs inside R.id.st_content and switches between them from five radio
 * buttons. The move tab is requested at creation. Pressing the button of the tab already in view
 * toggles that tab's function buttons instead of switching again, except for quick read, which
 * always calls switchFragment.
 */
package com.lantenix.stagetest.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

public class StageTestFragment extends BaseFragment {


    @BindView(R.id.st_rb_viewmove)
    RadioButton stRbViewmove;
    @BindView(R.id.st_rb_viewextend)
    RadioButton stRbViewextend;
    @BindView(R.id.st_rb_quickread)
    RadioButton stRbQuickread;
    @BindView(R.id.st_rb_flashtrain)
    RadioButton stRbFlashtrain;
    @BindView(R.id.st_rb_schutegrid)
    RadioButton stRbSchutegrid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the first tab is requested before any button is pressed; the child
        // fragment manager keeps the tab inside this fragment.
        switchFragment(getChildFragmentManager(), "sviewmove", R.id.st_content);
    }

    @OnClick({R.id.st_rb_viewmove, R.id.st_rb_viewextend, R.id.st_rb_quickread, R.id.st_rb_flashtrain, R.id.st_rb_schutegrid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_rb_viewmove:
                // mCurFragment, kept by BaseFragment, decides whether the press reselects the tab
                // already shown or switches to another.
                if (mCurFragment instanceof SViewMoveFragment) {
                    ((SViewMoveFragment) mCurFragment).showFucBtns();
                } else {
                    switchFragment(getChildFragmentManager(), "sviewmove", R.id.st_content);
                }
                break;
            case R.id.st_rb_viewextend:
                if (mCurFragment instanceof SViewExtendFragment) {
                    ((SViewExtendFragment) mCurFragment).showFucBtns();
                } else {
                    switchFragment(getChildFragmentManager(), "sviewextend", R.id.st_content);
                }
                break;
            case R.id.st_rb_quickread:
                // Quick read has no toggle branch, so pressing it again simply calls
                // switchFragment with the same tag.
                switchFragment(getChildFragmentManager(), "squickread", R.id.st_content);
                break;
            case R.id.st_rb_flashtrain:
                if (mCurFragment instanceof SFlashTrainFragment) {
                    ((SFlashTrainFragment) mCurFragment).showFucBtns();
                } else {
                    switchFragment(getChildFragmentManager(), "sflashtrain", R.id.st_content);
                }
                break;
            case R.id.st_rb_schutegrid:
                if (mCurFragment instanceof SSchulteGridFragment) {
                    ((SSchulteGridFragment) mCurFragment).showFucBtns();
                } else {
                    switchFragment(getChildFragmentManager(), "sschultefird", R.id.st_content);
                }
                break;
        }
    }
}
