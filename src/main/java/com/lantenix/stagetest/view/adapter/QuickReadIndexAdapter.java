/*
 * Lists quick-read test results, one row per QuickReadTestItemBean showing date, title, reading
 * speed and correct rate, with a background chosen from that rate.
 */
package com.lantenix.stagetest.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.stagetest.bean.QuickReadTestItemBean;

import java.util.List;

public class QuickReadIndexAdapter extends SingleBaseAdapter<QuickReadTestItemBean> {

    private LinearLayout itemLayout;
    private TextView date;
    private TextView title;
    private TextView readSpeed;
    private TextView rightRate;

    public QuickReadIndexAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public QuickReadIndexAdapter(Context context, int itemLayoutId, List<QuickReadTestItemBean> data) {
        super(context, itemLayoutId, data);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        itemLayout = holder.getView(R.id.read_test_layout);
        date = holder.getView(R.id.read_test_date);
        title = holder.getView(R.id.read_test_title);
        readSpeed = holder.getView(R.id.read_test_readspeed);
        rightRate = holder.getView(R.id.read_test_rightrate);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, QuickReadTestItemBean data) {
        date.setText(data.getDate());
        title.setText(data.getTitle());
        readSpeed.setText(data.getReadSpeed());
        // getRightRate holds a bare number, and the percent sign is added only for display.
        rightRate.setText(data.getRightRate() + "%");
        // The rate must parse as a float. Only values strictly above 50 pick the green shape, so
        // "50" gets the red one and "50.5" the green one.
        itemLayout.setBackgroundResource(Float.parseFloat(data.getRightRate()) > 50 ? R.drawable.shape_rectangle_green_radius : R.drawable.shape_rectangle_red_radius);
    }


}
