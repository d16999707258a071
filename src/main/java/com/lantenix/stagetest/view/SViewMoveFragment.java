/*
 * Shows the chapter grid for the eye-movement stage tests and keeps it in step with the level the
 * server reports as open. On view creation it sets testType, lets the base class build the chapter
 * adapter, asks the presenter for the open level and then sets up the grid. Each radio click swaps
 * testType and redraws the adapter. Each onGetOpenLevel reply either logs the user out on code
 * "E302" or saves the open level and redraws. An "updateTestLevel" message repeats the level
 * request.
 */
package com.lantenix.stagetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.RecyclerSpace;

/**
 * description：视追移动
 */

public class SViewMoveFragment extends StageTestBaseFragment implements UserCenterContract.OpenLevelView {

    @BindView(R.id.st_vm_chapterlist)
    RecyclerView stVmChapterlist;
    @BindView(R.id.st_vm_rg)
    RadioGroup vmRg;

    private UserCenterPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest_viewmove;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before super.onViewCreated, because the base class builds testChapterAdapter
        // with the testType current at that moment; set afterwards, the first grid would be built
        // for the base default "img".
        testType = "vm_hz";
        super.onViewCreated(view, savedInstanceState);
        // The presenter is given this fragment as its OpenLevelView, so the getOpenLevel request
        // is answered through onGetOpenLevel below.
        mPresenter = new UserCenterPresenter(this);
        mPresenter.getOpenLevel();
        initView();
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event != null) {
            // Only this event id triggers a new level request; the base onMessage above has
            // already handled "updateTestState".
            if (event.getId().equals("updateTestLevel")) {
                mPresenter.getOpenLevel();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.st_vm_rb_hZ, R.id.st_vm_rb_vZ, R.id.st_vm_rb_h8, R.id.st_vm_rb_v8})
    public void onViewClicked(View view) {
        // Each of the four buttons maps to one of the vm_ types that showTestDialog in the base
        // class can title; the same type later goes to TestingActivity as trainType.
        switch (view.getId()) {
            case R.id.st_vm_rb_hZ:
                testType = "vm_hz";
                break;
            case R.id.st_vm_rb_vZ:
                testType = "vm_vz";
                break;
            case R.id.st_vm_rb_h8:
                testType = "vm_h8";
                break;
            case R.id.st_vm_rb_v8:
                testType = "vm_v8";
                break;
        }
        // Redraws the existing adapter for the new type rather than making a new one, so the
        // adapter attached in initView stays in place.
        testChapterAdapter.refreshData(testType);
    }

    private void initView() {
        setFuncBtnGroup(vmRg);
        // Five chapters per row.
        stVmChapterlist.setLayoutManager(new GridLayoutManager(getContext(), 5));
        stVmChapterlist.setHasFixedSize(true);
        stVmChapterlist.addItemDecoration(new RecyclerSpace(10, ResourceHelper.getColor(R.color.transparent), 1));
        // Uses the adapter the base class created in onViewCreated, so initView must run after
        // super.onViewCreated.
        stVmChapterlist.setAdapter(testChapterAdapter);
    }

    @Override
    public void onUpdateSchoolCode(boolean success, String message) {

    }

    @Override
    public void onCheckCode(boolean success, String message) {

    }

    @Override
    public void onGetOpenLevel(OpenLevelBean openLevelBean) {
        if (openLevelBean != null) {
            // On "E302" the reply's data is ignored and the session is ended: the push alias for
            // the current user id is removed, push is stopped, isLogin is saved as false and
            // LoginActivity replaces the host activity.
            if ("E302".equals(openLevelBean.getCode())) {
                ToastUtils.showMessage("登录超时，请重新登录");
                if (getActivity() != null) {
                    JPushInterface.deleteAlias(getActivity().getApplicationContext(), Integer.valueOf(TrainUtils.getUserId()));
                    JPushInterface.stopPush(getActivity().getApplicationContext());
                    SaveValueToShared.getInstance().saveToSP("isLogin", false);
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }
                // Returns even when the activity is already gone, so this reply never reaches the
                // level-saving step.
                return;
            }
            if (openLevelBean.getData() != null) {
                // The open level is saved as a string before the redraw below.
                TrainUtils.saveTestLevel(String.valueOf(openLevelBean.getData().getOpenLevel()));
                // Redraws only once initView has attached the adapter to the list; a reply
                // arriving earlier just stores the level.
                if (stVmChapterlist.getAdapter() != null) {
                    if (testChapterAdapter != null)
                        testChapterAdapter.refreshData(testType);
                }
            }
        }
    }
}
