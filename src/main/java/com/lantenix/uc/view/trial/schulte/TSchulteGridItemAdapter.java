/*
 * Shows one number per grid cell and checks taps against the next number expected, counting up
 * from 1. A correct tap plays a sound, checks the cell unless in test mode, hides any error hint
 * and advances the target; the tap that completes all count*count numbers calls onFindAll. A wrong
 * tap plays an error sound, and the third wrong tap in a row reports the expected number through
 * onShowError. The progress and error counters are shared by every cell, and bindData resets both.
 */
package com.lantenix.uc.view.trial.schulte;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.CustomCheckedTextView;

import java.util.List;

public class TSchulteGridItemAdapter extends SingleBaseAdapter<Integer> {

    private int targetNum = 1;
    private CustomCheckedTextView numberTv;
    private int count;
    private boolean adjustTopForAscent;
    //试听状态
    private boolean isTest = false;
    private OnFindAllListener onFindAllListener;//回调监听
    private int errorCount = 0;
    private boolean pass;

    public void setOnFindAllListener(OnFindAllListener onFindAllListener) {
        this.onFindAllListener = onFindAllListener;
    }

    public TSchulteGridItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TSchulteGridItemAdapter(Context context, int layoutResId, List<Integer> datas, int count, boolean adjustTopForAscent, boolean isTest, boolean pass) {
        super(context, layoutResId, datas);
        this.count = count;
        this.adjustTopForAscent = adjustTopForAscent;
        this.isTest = isTest;
        this.pass = pass;
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        // numberTv is one field for the whole adapter, so the click handler reads the cell's own
        // view from its holder instead of using it.
        numberTv = holder.getView(R.id.sg_number_tv);
    }


    @Override
    protected void bindData(final BaseViewHolder holder, int position, Integer o) {
        targetNum = 1;
        errorCount = 0;
        // Pads to two digits: 7 shows as "07" and 12 as "12"; parseInt in the click handler turns
        // "07" back into 7.
        numberTv.setText(o < 10 ? "0" + o : o + "");
        numberTv.setChecked(false);
        numberTv.setBackgroundResource(R.drawable.selector_sg_text_bg);
        // The listener must be set before taps arrive, because this handler calls it on completion
        // and when showing or hiding the error hint.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView checkedTextView = holder.getView(R.id.sg_number_tv);
                //判断点击的数字是否为下一个目标数字
                if (targetNum == Integer.parseInt(checkedTextView.getText().toString())) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newRightId);
                    if (errorCount != 0) {
                        errorCount = 0;
                        onFindAllListener.onHideError();
                    }
                    checkedTextView.setChecked(isTest ? false : true);
                    targetNum++;
                    // With count 4 there are 16 cells; after 16 is tapped, targetNum becomes 17,
                    // which equals 4*4+1, so completion fires.
                    if (targetNum == (count * count + 1)) {
                        onFindAllListener.onFindAll();//回调
                        if (pass) SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                    }
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newErrorId);
                    // Wrong taps step the counter 0, 1, 2, 3. Only the step to 3 reports; later
                    // wrong taps leave it at 3 with no further callback until a correct tap resets
                    // it.
                    if (errorCount == 0) {
                        errorCount = 1;
                    } else if (errorCount == 1) {
                        errorCount = 2;
                    } else if (errorCount == 2) {
                        errorCount = 3;
                        onFindAllListener.onShowError(targetNum);
                    }
                }
            }
        });
    }


    /**
     * 完成回调
     */
    public interface OnFindAllListener {
        void onFindAll();

        void onShowError(int nextNum);

        void onHideError();
    }

}
