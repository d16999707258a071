/*
 * Draws PracticalBookBean rows through SingleBaseAdapter, in black when textStatus is non-zero and
 * light grey otherwise. findView stores the row's text view in the single field mTvBookText.
 * bindData then writes to that field, not to the holder it is given. changeData marks one row and
 * unmarks the row before it, while the no-argument overload clears row 11.
 */
package com.lantenix.learn.adapter;

import android.content.Context;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.learn.bean.PracticalBookBean;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.widget.CustomTextView;

import java.util.List;

public class PracticalBookTextAdapter extends SingleBaseAdapter<PracticalBookBean> {

    public PracticalBookTextAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Holds the view found by the latest findView call and is overwritten for each holder.
     */
    private CustomTextView mTvBookText;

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
        // Grey is set first so a recycled row does not keep the black colour of an earlier item.
        mTvBookText.setTextColor(ResourceHelper.getColor(R.color.light_grey));
        if (model.textStatus != 0) {
            mTvBookText.setTextColor(ResourceHelper.getColor(R.color.black));
        }
        mTvBookText.setText(model.bookText);
    }

    public void changeData() {
        // Row 11 is cleared only when the list has at least 12 items.
        if (dataList.size() >= 12) {
            dataList.get(11).textStatus = 0;
        }
        notifyItemChanged(11);
    }

    /**
     * index must not be negative. Indexes at or past the list size are ignored. Example: index 3
     * marks row 3 and unmarks row 2.
     */
    public void changeData(int index) {
        if (index >= dataList.size()) {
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
