/*
 * Serves as the top-level daily-training screen, with five radio buttons that swap child fragments
 * in dt_content through the inherited switchFragment, keyed by tag strings. The view-movement
 * child is shown from onCreate, so one is present before any tap. A tap on the button of the child
 * already shown toggles that child's option group via showFucBtns. Any other tap switches to the
 * child for that button's tag.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

public class DailyTrainFragment extends BaseFragment {

    @BindView(R.id.dt_rb_viewmove)
    RadioButton dtRbViewmove;
    @BindView(R.id.dt_rb_viewextend)
    RadioButton dtRbViewextend;
    @BindView(R.id.dt_rb_quickread)
    RadioButton dtRbQuickread;
    @BindView(R.id.dt_rb_flashtrain)
    RadioButton dtRbFlashtrain;
    @BindView(R.id.dt_rb_schutegrid)
    RadioButton dtRbSchutegrid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager nests the training screens inside this fragment, and
        // dviewmove is the initial tag.
        switchFragment(getChildFragmentManager(),"dviewmove",R.id.dt_content);
    }

    @OnClick({R.id.dt_rb_viewmove, R.id.dt_rb_viewextend, R.id.dt_rb_quickread, R.id.dt_rb_flashtrain, R.id.dt_rb_schutegrid})
    public void onViewClicked(View view) {
        // mCurFragment holds the child last shown, and the instanceof test in each case picks
        // toggle or switch. For example, when DViewMoveFragment is current, tapping dt_rb_viewmove
        // shows or hides its options, while tapping dt_rb_viewextend switches to the dviewextend
        // tag.
        switch (view.getId()) {
            case R.id.dt_rb_viewmove:
                if(mCurFragment instanceof DViewMoveFragment){
                    ((DViewMoveFragment)mCurFragment).showFucBtns();
                }else {
                    switchFragment(getChildFragmentManager(),"dviewmove",R.id.dt_content);
                }
                break;
            case R.id.dt_rb_viewextend:
                if(mCurFragment instanceof DViewExtendFragment){
                    ((DViewExtendFragment)mCurFragment).showFucBtns();
                }else {
                    switchFragment(getChildFragmentManager(),"dviewextend",R.id.dt_content);
                }
                break;
            case R.id.dt_rb_quickread:
                if(mCurFragment instanceof DReadFragment){
                    ((DReadFragment)mCurFragment).showFucBtns();
                }else {
                    // The quick-read tag is dailytrain_quickread, not the bare-name form the other
                    // cases use.
                    switchFragment(getChildFragmentManager(),"dailytrain_quickread",R.id.dt_content);
                }
                break;
            case R.id.dt_rb_flashtrain:
                if(mCurFragment instanceof DFlashTrainFragment){
                    ((DFlashTrainFragment)mCurFragment).showFucBtns();
                }else {
                    switchFragment(getChildFragmentManager(),"dflashtrain",R.id.dt_content);
                }
                break;
            case R.id.dt_rb_schutegrid:
                if(mCurFragment instanceof DSchulteGridFragment){
                    ((DSchulteGridFragment)mCurFragment).showFucBtns();
                }else {
                    switchFragment(getChildFragmentManager(),"dschultegrid",R.id.dt_content);
                }
                break;
        }
    }
}
