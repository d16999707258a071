/*
 * Shows the numbers of a square Schulte grid and checks taps, which must follow ascending order
 * starting at 1. Each bound item gets a click handler that compares the cell's text with
 * targetNum, the next expected number. A correct tap plays a sound, may mark the cell and advances
 * targetNum. Finishing the grid calls onFindAll. The third wrong tap in a row calls onShowError
 * with the number being sought. The listener must be set before the first tap, because the handler
 * calls it without a null check.
 */
package com.lantenix.testing.view.schultegrid;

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

    /**
     * Side length of the grid; a grid of count by count cells is done once count * count numbers
     * have been found.
     */
    private int count;//总共行数
    private CustomCheckedTextView numberTv;
    /**
     * Next number the player has to tap; it starts at 1 and goes up by one on each correct tap.
     */
    private int targetNum = 1;
    private boolean isTest = false;
    private boolean adjustTopForAscent = false;
    private boolean pass;

    /**
     * Run of wrong taps since the last correct one; it stops at 3.
     */
    private int errorCount = 0;

    public void setOnFindAllListener(OnFindAllListener onFindAllListener) {
        this.onFindAllListener = onFindAllListener;
    }

    private OnFindAllListener onFindAllListener;

    public TSchulteGridItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public TSchulteGridItemAdapter(Context context, int layoutId, List<Integer> list, int count, boolean adjustTopForAscent, boolean isTest, boolean pass) {
        super(context, layoutId, list);
        this.count = count;
        this.adjustTopForAscent = adjustTopForAscent;
        this.isTest = isTest;
        this.pass = pass;
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        numberTv= holder.getView(R.id.sg_number_tv);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Integer item) {

        // Each bind resets the expected number to 1 and the error run to 0.
        targetNum = 1;
        errorCount = 0;
        // Numbers below 10 get a leading zero, so 7 shows as "07" and 12 as "12"; the click
        // handler parses the text back, and Integer.parseInt("07") gives 7.
        numberTv.setText(item<10 ? "0" + item : item +"");
        numberTv.setChecked(false);
        numberTv.setBackgroundResource(R.drawable.selector_sg_text_bg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view is read from the holder on each click, not from the shared numberTv
                // field, so the tapped cell's own text is checked.
                CheckedTextView numberView = holder.getView(R.id.sg_number_tv);
                if (targetNum == Integer.parseInt(numberView.getText().toString())) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newRightId);
                    // onHideError is only called when a hint may be showing, which is the case
                    // after at least one wrong tap.
                    if (errorCount != 0) {
                        errorCount = 0;
                        onFindAllListener.onHideError();
                    }
                    // In test mode found cells are not marked as checked.
                    numberView.setChecked(!isTest);
                    targetNum++;
                    // With count 4, the tap on 16 raises targetNum to 17, which equals 4 * 4 + 1
                    // and ends the grid.
                    if (targetNum == count * count +1) {
                        onFindAllListener.onFindAll();
                        if (pass) {
                            SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                        }
                    }
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newErrorId);
                    // Wrong taps step the run 0→1→2→3, and the hint is sent only on the step to 3;
                    // more wrong taps at 3 change nothing until a correct tap resets the run.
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

    public interface OnFindAllListener {

        void onFindAll();//找到所有

        void onShowError(int number);//三次错误后显示
        void onHideError();//隐藏提示
    }
}
