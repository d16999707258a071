/*
 * Shows one answer-status icon per question in a row of test items, choosing the picture from the
 * item's answerStatus. findView keeps the holder's ImageView in a field, and bindData then draws
 * on that stored view.
 */
package com.lantenix.testing.view.quickread;

import android.content.Context;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.utils.ResourceHelper;

//选择题回答单个item
public class NewQuestionAnswerAdapter extends SingleBaseAdapter<QuickReadTestBean.DataBean.ReadBookTestsBean> {

    private ImageView mIv;

    public NewQuestionAnswerAdapter(Context context) {
        super(context, R.layout.item_quick_read_question_index);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        mIv = holder.getView(R.id.iv_index);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, QuickReadTestBean.DataBean.ReadBookTestsBean item) {
        // "0" shows the not-yet-answered picture, "1" the correct one and "2" the wrong one; the
        // fragment sets "1" and "2" as each answer is checked. Any other value leaves whatever
        // image the view already held.
        if(item.answerStatus.equals("0")){
            mIv.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
        } else if (item.answerStatus.equals("1")) {
            mIv.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
        }else if(item.answerStatus.equals("2")){
            mIv.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
        }
    }
}
