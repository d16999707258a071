/*
 * Fills each answer row with a two-digit numbered index and the item text, using the train type
 * given at construction to decide how line breaks inside an item are shown.
 */
package com.lantenix.training.flashtrain;

import android.content.Context;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;

import java.util.List;

/**
 * 闪训答案列表适配器
 */

public class AnswerAdapter extends SingleBaseAdapter<String> {
    private TextView answerTvIndex;
    private TextView answerTv;
    private String trainType;

    public AnswerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public AnswerAdapter(Context context, int layoutId, List<String> list, String trainType) {
        super(context, layoutId, list);
        this.trainType = trainType;
    }

    @Override
    protected void findView(BaseViewHolder helper) {
        answerTvIndex = helper.getView(R.id.tv_answer_index);
        answerTv = helper.getView(R.id.tv_answer);
    }

    @Override
    protected void bindData(BaseViewHolder helper, int position, String itemData) {
        // The index is one-based and padded to two digits below ten: position 0 gives "01." and
        // position 9 gives "10.".
        answerTvIndex.setText(position + 1 < 10 ? "0" + (position + 1) + "." : (position + 1) + ".");
        // Number items may hold a line break inserted by FlashTrainFragment.setContent, shown here
        // as a comma and space, so "123\n4567" becomes "123, 4567"; other types just drop the
        // break.
        if (trainType.equals("number")) {
            answerTv.setText(itemData.replace("\n", ", "));
        } else {
            answerTv.setText(itemData.replace("\n", ""));
        }
    }
}
