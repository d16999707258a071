/*
 * Lists eight fixed reading-speed ranges as radio buttons, with the first one checked at the
 * start. A tap reports the position and its ReadLevel to this class's own two-argument listener.
 * It then moves the check mark and redraws every row, so only one button stays checked.
 */
package com.lantenix.dailytrain.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.dailytrain.bean.ReadLevel;

import java.util.ArrayList;
import java.util.List;

public class QuickReadLevelAdapter extends SingleBaseAdapter<ReadLevel> {

    private RadioButton qkLevelText;
    /**
     * This is a separate field of its own two-argument type, and setOnItemClickListener sets it;
     * it must be set before any tap, or onClick throws a NullPointerException.
     */
    private OnItemClickListener onItemClickListener;
    private int checkedPos = 0; // 默认选中第一个
    private String[] levelList = {"200-1000字/分钟", "1000-2000字/分钟", "2000-3000字/分钟", "3000-4000字/分钟", "4000-5000字/分钟",
            "5000-6500字/分钟", "6500-8000字/分钟", "8000-10000字/分钟"};

    public QuickReadLevelAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
        // Builds the items from levelList, so ReadLevel ids run from 0 to 7 and match list
        // positions.
        List<ReadLevel> list = new ArrayList<>();
        for (int i = 0; i < levelList.length; i++) {
            list.add(new ReadLevel(i, levelList[i]));
        }
        setData(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, ReadLevel readLevel);
    }

    private void setChecked(int position) {
        checkedPos = position;
        // A full redraw is needed so that the row that was checked before gets unchecked in
        // bindData.
        notifyDataSetChanged();
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        qkLevelText = holder.getView(R.id.qk_level_text);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final ReadLevel data) {
        qkLevelText.setText(data.getName());
        qkLevelText.setChecked(checkedPos == position);
        qkLevelText.setEnabled(true);

        ColorStateList csl = context.getResources().getColorStateList(R.color.selector_textcolor_quickread_level);
        qkLevelText.setTextColor(csl);

        qkLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, data);
                setChecked(position);
            }
        });

    }

}
