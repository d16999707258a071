/*
 * Fills each cell of the hint grid from a SchulteHintBean, showing its word and its checked state.
 */
package com.lantenix.training.schultegrid;

import android.content.Context;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.dailytrain.bean.SchulteHintBean;
import com.lantenix.widget.CustomCheckedTextView;

import java.util.List;

public class TrainHintSchulteGridItemAdapter extends SingleBaseAdapter<SchulteHintBean> {


    /**
     * Holds the view from the most recent findView call, and bindData writes into that view.
     */
    private CustomCheckedTextView numberTv;

    public TrainHintSchulteGridItemAdapter(Context context, int layoutId, List<SchulteHintBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        numberTv = holder.getView(R.id.sg_number_tv);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final SchulteHintBean data) {

        // The checked state comes straight from the bean, so the hint list changes only when its
        // data is rebound.
        numberTv.setChecked(data.is_checked);

        numberTv.setText(data.word);

    }
}
