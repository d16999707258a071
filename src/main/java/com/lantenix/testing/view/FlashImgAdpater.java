/*
 * Backs the flash-image grid. Each cell shows an image resource, only cells matching the target
 * are visible, and the number of target cells bound since the last setData is kept as the answer.
 */
package com.lantenix.testing.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;

import java.util.List;

public class FlashImgAdpater extends SingleBaseAdapter<Integer> {
    private int targetImg;
    private ImageView img;
    private int answer = 0;

    public FlashImgAdpater(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public FlashImgAdpater(Context context, int itemLayoutId, List<Integer> data) {
        super(context, itemLayoutId, data);
    }

    public void setData(List<Integer> data, int targetImg) {
        super.setData(data);
        this.targetImg = targetImg;
        // Resetting keeps a new round from adding to the previous round's count.
        this.answer = 0;
    }

    public int getAnswer() {
        return answer;
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        img = holder.getView(R.id.flashimg);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Integer data) {
        img.setImageResource(data);
        // The count grows at bind time, so a cell that is bound again adds to it again.
        if(targetImg == data){
            answer ++;
        }
        // INVISIBLE rather than GONE keeps non-target cells in their grid slots.
        img.setVisibility(targetImg == data ? View.VISIBLE : View.INVISIBLE);
    }
}
