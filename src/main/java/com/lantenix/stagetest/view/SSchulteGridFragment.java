/*
 * Runs the Schulte grid challenge screen. The user picks a 4X4, 5X5 or 6X6 grid, sees personal and
 * world rankings for that size, and can start a challenge of that size in TestingActivity.
 * trainType holds the current size and serves both as the ranking type code and as the trainType
 * extra. Rankings are requested through SchultePresenter, which calls onGetTopRecords once per
 * list, and the topType argument routes each result to its adapter. Both lists reload when the
 * size changes and when an "updateTopScore" message arrives.
 */
package com.lantenix.stagetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.other.IntentKey;
import com.lantenix.stagetest.bean.TopRecordBean;
import com.lantenix.stagetest.contract.StageTestContract;
import com.lantenix.stagetest.presenter.SchultePresenter;
import com.lantenix.stagetest.view.adapter.ChallengeItemAdapter;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.Constants;
import com.lantenix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SSchulteGridFragment extends StageTestBaseFragment implements StageTestContract.SchulteGridView {

    @BindView(R.id.st_sg_challenge_list)
    RecyclerView stSgChallengeList;
    @BindView(R.id.st_sg_world_ranking)
    RecyclerView stSgWorldRanking;
    @BindView(R.id.st_sg_rg)
    RadioGroup sgRg;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.st_sg_challenge_layout)
    ConstraintLayout challengeLayout;

    private SchultePresenter mPresenter;
    private ChallengeItemAdapter challenListAdapter;
    private ChallengeItemAdapter worldRankingAdapter;
    /**
     * This default size matches the first ranking load in onViewCreated.
     */
    private String trainType = "4X4";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so both adapters exist before any presenter callback reaches
        // onGetTopRecords. The presenter must also exist before getTopList uses it.
        initView();
        mPresenter = new SchultePresenter(this);
        //获取排行榜
        getTopList();
    }

    @OnClick({R.id.st_sg_btn_start_challenge, R.id.st_sg_rb_4, R.id.st_sg_rb_5, R.id.st_sg_rb_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_sg_btn_start_challenge:
                // The challenge starts with the last accepted size. A 5X5 or 6X6 tap that was
                // refused for a trial account leaves trainType unchanged.
                Intent intent = new Intent(getActivity(), TestingActivity.class);
                intent.putExtra("trainType", trainType);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
            case R.id.st_sg_rb_4:
                trainType = "4X4";
                getTopList();
                break;
            case R.id.st_sg_rb_5:
                // For a trial account, the tap is stopped with a toast before trainType changes or
                // the rankings reload, so trainType keeps the previous size.
                if (IntentKey.isTrailAccount){
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "5X5";
                getTopList();

                break;
            case R.id.st_sg_rb_6:
                if (IntentKey.isTrailAccount){
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "6X6";
                getTopList();

                break;
        }
    }

    private void initView() {
        setFuncBtnGroup(sgRg);
        //设置挑战列表
        challenListAdapter = new ChallengeItemAdapter(getContext(), R.layout.layout_challenge_item, Constants.TOPTYPE_PERSONAL);
        stSgChallengeList.setAdapter(challenListAdapter);
        stSgChallengeList.setHasFixedSize(true);
        stSgChallengeList.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置世界排行榜
        worldRankingAdapter = new ChallengeItemAdapter(getContext(), R.layout.layout_challenge_item, Constants.TOPTYPE_WORLD, new ArrayList<TopRecordBean.DataBean>());
        stSgWorldRanking.setAdapter(worldRankingAdapter);
        stSgWorldRanking.setHasFixedSize(true);
        stSgWorldRanking.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * Sends two requests for the same trainType. Each reply carries its own topType, so the order
     * in which they come back does not matter.
     */
    private void getTopList() {
        //加载挑战列表
        mPresenter.getTopRecords(Constants.TOPTYPE_PERSONAL, trainType);
        //加载世界排行榜
        mPresenter.getTopRecords(Constants.TOPTYPE_WORLD, trainType);
    }

    /**
     * A null list arrives when the request failed or returned no data, and it is passed to setData
     * unchanged. A topType that matches neither constant is ignored.
     */
    @Override
    public void onGetTopRecords(int topType, List<TopRecordBean.DataBean> topRecordBeans) {
        switch (topType) {
            case Constants.TOPTYPE_PERSONAL:
                challenListAdapter.setData(topRecordBeans);
                break;
            case Constants.TOPTYPE_WORLD:
                worldRankingAdapter.setData(topRecordBeans);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest_schultegrid;
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        // An "updateTopScore" event reloads both rankings for the current trainType. Events with
        // other ids only reach the base handler.
        if (event.getId().equals("updateTopScore")) {
            getTopList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
