/*
 * Runs a Schulte grid game by binding each cell to a number and checking each tap against the next
 * expected number, starting at 1. A correct tap plays a sound, clears any error streak, checks the
 * cell unless in test mode, and advances the target. A wrong tap plays an error sound and grows a
 * streak that can ask the listener to show a hint. The target and the streak are adapter-wide
 * fields that every cell's click handler shares.
 */
package com.lantenix.training.schultegrid;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.CustomCheckedTextView;

import java.util.List;

public class SchulteGridItemAdapter extends SingleBaseAdapter<Integer> {

    /**
     * Side length of the grid, so the game ends after count * count correct taps.
     */
    private int count;

    private CustomCheckedTextView numberTv;
    private int targetNum = 1;
    private boolean isTest = false;
    private boolean adjustTopForAscent = false;
    private OnFindAllListener onFindAllListener;
    private int errorCount = 0;
    private boolean pass;

    public void setOnFindAllListener(OnFindAllListener onFindAllListener) {
        this.onFindAllListener = onFindAllListener;
    }

    public interface OnFindAllListener {
        void onFindAll();
        void onHideError();
        void onShowError(int now);
    }
    public SchulteGridItemAdapter(Context context, int id, List<Integer> dataList, int count, boolean adjustTopForAscent, boolean isTest, boolean pass) {
        super(context, id, dataList);
        this.count = count;
        this.adjustTopForAscent = adjustTopForAscent;
        this.isTest = isTest;
        this.pass = pass;
    }

    public SchulteGridItemAdapter(Context context, int id){
        super(context,id);
    }
    @Override
    protected void findView(BaseViewHolder holder) {
        numberTv = holder.getView(R.id.sg_number_tv);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Integer integer) {
        // Binding any cell resets the shared target and error streak.
        targetNum = 1;
        errorCount = 0;
        // A number below 10 gets a leading zero, so 7 shows as "07". The click handler parses this
        // text back, and Integer.parseInt("07") gives 7.
        numberTv.setText(integer < 10 ? ("0"+integer) : integer + "");
        numberTv.setChecked(false);
        numberTv.setBackgroundResource(R.drawable.selector_sg_text_bg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView numberTv = holder.getView(R.id.sg_number_tv);
                String s = numberTv.getText().toString();
                if (targetNum == Integer.parseInt(s)) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newRightId);

                    // The hide callback fires only when a streak existed, so the listener hears it
                    // once per streak.
                    if (errorCount != 0) {
                        errorCount = 0;
                        onFindAllListener.onHideError();
                    }
                    numberTv.setChecked(isTest ? false : true);
                    targetNum++;
                    // For example, with count 5, tapping 25 raises targetNum to 26, which equals
                    // 5*5+1 and reports completion.
                    if (targetNum == count * count + 1) {
                        onFindAllListener.onFindAll();
                        if(pass)
                            SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                    }
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newErrorId);
                    // the hint is shown on the third wrong tap in a row
                    if (errorCount == 0)
                        errorCount = 1;
                    else if (errorCount == 1) {
                        errorCount = 2;
                    }else if (errorCount == 2) {
                        // The streak stays at 3 afterwards, so later wrong taps do not repeat
                        // onShowError until a correct tap resets it. The hint receives the number
                        // still being sought.
                        errorCount = 3;
                        onFindAllListener.onShowError(targetNum);
                    }

                }
            }
        });
    }
}
