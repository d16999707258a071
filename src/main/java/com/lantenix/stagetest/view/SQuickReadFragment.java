/*
 * Lists the quick-read test entries from TrainUtils.getReadTestList and offers a button that opens
 * a quick-read test in TestingActivity. Tests are limited to three per day, as counted by
 * TrainUtils.getTodayTestCount. setData is the single refresh path: it runs when the view is
 * created, on every resume, and when an "updateReadTestList" message arrives. Each time, it
 * rebuilds both the list and the button state from TrainUtils.
 */
package com.lantenix.stagetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.stagetest.bean.QuickReadTestItemBean;
import com.lantenix.stagetest.view.adapter.QuickReadIndexAdapter;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;

import java.util.List;

public class SQuickReadFragment extends BaseFragment {


    @BindView(R.id.qr_test_list)
    RecyclerView readTestList;
    @BindView(R.id.btn_start_readtest)
    Button startTestBtn;
    @BindView(R.id.iv_readlist_null)
    ImageView readListNullIv;
    @BindView(R.id.list_layout)
    LinearLayout readListLayout;

    private QuickReadIndexAdapter quickReadIndexAdapter;

    @OnClick(R.id.btn_start_readtest)
    public void onViewClicked(View view) {
        // The limit is checked here independently of the button state set in setData. A count of 2
        // opens the test; a count of 3 or more shows a toast telling the user to come back
        // tomorrow.
        if (TrainUtils.getTodayTestCount()<3) {
            Intent intent = new Intent(getActivity(), TestingActivity.class);
            intent.putExtra("trainType", "quickread");
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }else {
            showToast("今天已测试结束，请明天再来！");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stagetest_quickread;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        //设置内容列表
        quickReadIndexAdapter = new QuickReadIndexAdapter(getContext(), R.layout.layout_quickread_test_index_item);
        readTestList.setHasFixedSize(true);
        readTestList.setLayoutManager(new LinearLayoutManager(getContext()));
        readTestList.setAdapter(quickReadIndexAdapter);
        setData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user comes back from TestingActivity, this redraws the list and the button from
        // current TrainUtils data.
        setData();
    }

    private void setData(){
        List<QuickReadTestItemBean> quickReadTestItemBeans = TrainUtils.getReadTestList();
        // An empty list shows the placeholder image and hides the list layout, and any entries do
        // the reverse, so exactly one of the two is visible.
        readListNullIv.setVisibility(quickReadTestItemBeans.size()==0?View.VISIBLE:View.GONE);
        readListLayout.setVisibility(quickReadTestItemBeans.size()==0?View.GONE:View.VISIBLE);
        quickReadIndexAdapter.setData(quickReadTestItemBeans);

        // enble is true once three or more tests were taken today. In that case the button is
        // disabled, greyed and relabelled; otherwise it shows the start_test string on the primary
        // background.
        boolean enble = TrainUtils.getTodayTestCount()>=3;
        startTestBtn.setEnabled(!enble);
        startTestBtn.setText(enble?"今天已测试结束": ResourceHelper.getString(R.string.start_test));
        startTestBtn.setBackgroundResource(enble?R.drawable.bg_btn_gray:R.drawable.bg_btn_primary);
    }


    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event.getId().equals("updateReadTestList")) {
            //更新测试列表
            setData();
        }
    }
}
