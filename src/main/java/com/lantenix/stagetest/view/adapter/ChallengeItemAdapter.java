/*
 * Renders leaderboard rows and picks one of two row formats from the topType fixed at
 * construction: world ranking shows rank, name and a formatted time, and any other type shows
 * rank, score and creation time. findView caches the row's views in fields, and bindData fills
 * them for the same holder right after.
 */
package com.lantenix.stagetest.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.stagetest.bean.TopRecordBean;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.Constants;
import com.lantenix.utils.ResourceHelper;

import java.util.List;

public class ChallengeItemAdapter extends SingleBaseAdapter<TopRecordBean.DataBean> {
    private LinearLayout challengeLayout;
    private TextView text1;
    private TextView text2;
    private int topType;

    public ChallengeItemAdapter(Context context, int itemLayoutId, int topType) {
        super(context, itemLayoutId);
        this.topType = topType;
    }

    public ChallengeItemAdapter(Context context, int itemLayoutId, int topType, List<TopRecordBean.DataBean> data) {
        super(context, itemLayoutId, data);
        this.topType = topType;
        // An empty list is padded with ten null entries, so the board still shows ten striped
        // blank rows; the caller's own list is changed.
        if (data.size() == 0) {
            for (int i = 0; i < 10; i++) {
                data.add(null);
            }
        }
        setData(data);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        challengeLayout = holder.getView(R.id.challenge_item);
        text1 = holder.getView(R.id.challenge_tv1);
        text2 = holder.getView(R.id.challenge_tv2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, int position, TopRecordBean.DataBean data) {
        // Even positions get color_5F46B0 and odd ones color_B26AD2. This runs before the null
        // check, so blank padding rows are striped too.
        challengeLayout.setBackgroundColor(position % 2 == 0 ? ResourceHelper.getColor(R.color.color_5F46B0) : ResourceHelper.getColor(R.color.color_B26AD2));
        if (data != null) {
            if (topType == Constants.TOPTYPE_WORLD) {
                text1.setText((position + 1) + "  " + data.getName());
                // For the world ranking the score string must parse as an int; it goes through
                // parseMillisTime and gets the seconds unit appended.
                text2.setText(CommonUtils.parseMillisTime(Integer.parseInt(data.getScore())) + "秒");
            } else {
                text1.setText((position + 1) + "  " + data.getScore());
                text2.setText(data.getCreatetime());
            }
        }
    }
}
