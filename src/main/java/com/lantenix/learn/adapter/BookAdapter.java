/*
 * Shows a list of PracticalBookBean rows through BaseQuickAdapter. A row is drawn black when its
 * textStatus is non-zero and light grey otherwise. changeData moves the highlight forward by one
 * row, and changeData1, changeData2 and changeData3 clear it at the fixed rows 11, 23 and 35.
 */
package com.lantenix.learn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantenix.R;
import com.lantenix.learn.bean.PracticalBookBean;
import com.lantenix.utils.ResourceHelper;

import java.util.List;

/**
 * @Description : 实操训练适配器
 */
public class BookAdapter extends BaseQuickAdapter<PracticalBookBean, BaseViewHolder> {

    public BookAdapter(@Nullable List<PracticalBookBean> data) {
        super(R.layout.item_learn_practical_book_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticalBookBean item) {
        // The colour is reset to grey before the status check because rows are recycled, and a
        // reused row would otherwise keep black from its last item.
        helper.setTextColor(R.id.tv_book, ResourceHelper.getColor(R.color.light_grey));
        if (item.textStatus != 0) {
            helper.setTextColor(R.id.tv_book, ResourceHelper.getColor(R.color.black));
        }
        helper.setText(R.id.tv_book, item.bookText);
    }

    /**
     * Clears the twelfth row only when the list is that long.
     */
    public void changeData1() {
        if (mData.size() >= 12) {
            mData.get(11).textStatus = 0;
        }
        notifyItemChanged(11);
    }

    public void changeData2() {
        if (mData.size() >= 24) {
            mData.get(23).textStatus = 0;
        }
        notifyItemChanged(23);
    }

    public void changeData3() {
        if (mData.size() >= 36) {
            mData.get(35).textStatus = 0;
        }
        notifyItemChanged(35);
    }

    /**
     * Example: changeData(5) marks row 5 and unmarks row 4, and both are redrawn. At index 0 only
     * row 0 is marked. Negative indexes and indexes at or past the size are ignored.
     */
    public void changeData(int index) {
        if (index >= mData.size()) {
            return;
        }
        if (index < 0) {
            return;
        }
        mData.get(index).textStatus = 1;
        notifyItemChanged(index);
        if (mData.size() >= 2) {
            if (index >= 1) {
                mData.get(index - 1).textStatus = 0;
                notifyItemChanged(index - 1);
            }
        }
    }
}
