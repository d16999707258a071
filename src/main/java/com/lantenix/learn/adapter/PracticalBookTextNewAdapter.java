/*
 * Draws PracticalBookBean rows through SingleBaseAdapter, in black when textStatus is non-zero and
 * light grey otherwise. setNewData swaps in a new list, and changeData(int) moves the single
 * highlight forward. changeData1, changeData2 and changeData3 clear the highlight at rows 11, 23
 * and 35, the last row of each block of twelve. findView stores the text view in a shared field,
 * and bindData writes through that field.
 */
package com.lantenix.learn.adapter;

import android.content.Context;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.learn.bean.PracticalBookBean;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class PracticalBookTextNewAdapter extends SingleBaseAdapter<PracticalBookBean> {

    public PracticalBookTextNewAdapter(Context context, int resource) {
        super(context, resource);
    }

    public PracticalBookTextNewAdapter(Context context, int resource, List<PracticalBookBean> dataList) {
        super(context, resource, dataList);
    }

    /**
     * Overwritten on every findView call, so it points at the most recently found row's view.
     */
    private CustomTextView mTvBookText;

    public void setNewData(List<PracticalBookBean> data) {
        // A null list becomes an empty one so the size checks in changeData do not fail. A
        // non-null list is kept by reference, so later changes to it show up here.
        this.dataList = data == null ? new ArrayList<PracticalBookBean>() : data;
        notifyDataSetChanged();
    }

    /**
     * 这里只需要寻找子view即可
     */
    @Override
    protected void findView(BaseViewHolder holder) {
        mTvBookText = holder.getView(R.id.tv_book);
    }

    /**
     * 在这里实现适配器的ui绑定和数据传递绑定
     */
    @Override
    protected void bindData(BaseViewHolder holder, final int position, PracticalBookBean model) {
        // Resetting to grey first stops a recycled row from keeping a previous item's black text.
        mTvBookText.setTextColor(ResourceHelper.getColor(R.color.light_grey));
        if (model.textStatus != 0) {
            mTvBookText.setTextColor(ResourceHelper.getColor(R.color.black));
        }
        mTvBookText.setText(model.bookText);
    }

    public void changeData1() {
        if (dataList.size() >= 12) {
            dataList.get(11).textStatus = 0;
        }
        notifyItemChanged(11);
    }

    public void changeData2() {
        // Example: with 30 rows, row 23 is cleared and redrawn. With 20 rows the data is left
        // unchanged.
        if (dataList.size() >= 24) {
            dataList.get(23).textStatus = 0;
        }
        notifyItemChanged(23);
    }

    public void changeData3() {
        if (dataList.size() >= 36) {
            dataList.get(35).textStatus = 0;
        }
        notifyItemChanged(35);
    }


    /**
     * Example: changeData(12) marks row 12 and unmarks row 11, and both are redrawn. changeData(0)
     * only marks row 0. Indexes below 0 or at or past the size return without change.
     */
    public void changeData(int index) {
        if (index >= dataList.size()) {
            return;
        }
        if (index < 0) {
            return;
        }
        dataList.get(index).textStatus = 1;
        notifyItemChanged(index);
        if (dataList.size() >= 2) {
            if (index >= 1) {
                dataList.get(index - 1).textStatus = 0;
                notifyItemChanged(index - 1);
            }
        }
    }
}
