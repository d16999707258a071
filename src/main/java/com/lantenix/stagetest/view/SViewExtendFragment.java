/*
 * Shows the base fragment's chapter grid in five columns for one of two test kinds, chosen with
 * two radio buttons: "two" by default, or "quickcompute". The kind is kept in the inherited
 * testType and passed to testChapterAdapter.refreshData after each tap.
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

public class SViewExtendFragment extends StageTestBaseFragment {

    @BindView(R.id.st_ve_chapterlist)
    RecyclerView stVeChapterlist;
    @BindView(R.id.st_ve_rg)
    RadioGroup veRg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This is assigned before super.onViewCreated, so base-class setup that runs during that
        // call already sees the default kind.
        testType = "two";
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setFuncBtnGroup(veRg);
        stVeChapterlist.setLayoutManager(new GridLayoutManager(getContext(), 5));
        stVeChapterlist.setHasFixedSize(true);
        stVeChapterlist.addItemDecoration(new RecyclerSpace(10, ResourceHelper.getColor(R.color.transparent),1));
        stVeChapterlist.setAdapter(testChapterAdapter);
    }

    @OnClick({R.id.st_ve_rb_quickcompute, R.id.st_ve_rb_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_ve_rb_quickcompute:
                testType = "quickcompute";
                break;
            case R.id.st_ve_rb_two:
                testType = "two";
                break;
        }
        // This also runs when the already-selected button is tapped, which reloads the same kind.
        testChapterAdapter.refreshData(testType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest_viewextend;
    }
}
