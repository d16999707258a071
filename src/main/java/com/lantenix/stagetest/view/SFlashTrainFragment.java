/*
 * Shows the base fragment's testChapterAdapter as a five-column chapter grid and lets four radio
 * buttons switch the chapter kind. The selected kind lives in the inherited testType field. It
 * starts as "img", and each tap rewrites it and asks the adapter to reload for the new value.
 */
package com.lantenix.stagetest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.widget.RecyclerSpace;

public class SFlashTrainFragment extends StageTestBaseFragment {

    @BindView(R.id.st_ft_chapterlist)
    RecyclerView stFtChapterlist;
    @BindView(R.id.st_ft_rg)
    RadioGroup ftRg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This is assigned before super.onViewCreated, so any base-class setup that runs during
        // that call already sees the default kind.
        testType = "img";
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @OnClick({R.id.st_ft_rb_chinese, R.id.st_ft_rb_english, R.id.st_ft_rb_img
            , R.id.st_ft_rb_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_ft_rb_chinese:
                testType = "Chinese";
                break;
            case R.id.st_ft_rb_english:
                testType = "English";
                break;
            case R.id.st_ft_rb_img:
                testType = "img";
                break;
            case R.id.st_ft_rb_number:
                testType = "number";
                break;
        }
        // This runs for every handled tap, including a repeat tap on the button that is already
        // selected, so the adapter always reloads. For example, tapping English calls
        // refreshData("English").
        testChapterAdapter.refreshData(testType);
    }

    private void initView() {
        setFuncBtnGroup(ftRg);
        //设置章节列表
        stFtChapterlist.setLayoutManager(new GridLayoutManager(getContext(), 5));
        stFtChapterlist.setHasFixedSize(true);
        stFtChapterlist.addItemDecoration(new RecyclerSpace(10, ResourceHelper.getColor(R.color.transparent),1));
        stFtChapterlist.setAdapter(testChapterAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest_flashtest;
    }
}
