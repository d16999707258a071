/*
 * Drives the tap-in-order game on the Schulte grid. Each cell shows its word and checks each tap
 * against the next expected position. targetNum and errorCount live on the adapter, so all cells
 * share one sequence. Results go to OnFindAllListener: a correct tap, the final cell, the third
 * error in a row, and clearing of errors. setOnFindAllListener must be called before any cell is
 * tapped.
 */
package com.lantenix.training.schultegrid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.dailytrain.bean.SchulteBean;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.CustomCheckedTextView;

import java.util.List;

public class TrainSchulteGridItemAdapter extends SingleBaseAdapter<SchulteBean> {

    /**
     * Next position the player must tap, counted from 1, so after the n-th correct tap it holds n
     * + 1.
     */
    private int targetNum = 1;//当前点选位置
    private OnFindAllListener onFindAllListener;
    private CustomCheckedTextView numberTv;
    /**
     * Grid side length; the finish check derives the number of cells from it.
     */
    private int count;
    private boolean isTest = false;
    private boolean pass;
    private boolean adjustTopForAscent = false;//是否调整字体上部
    /**
     * Counts wrong taps in a row and stops at 3; a correct tap sets it back to 0.
     */
    private int errorCount = 0; //错误数量
    private boolean isWords = false;
    //成功通过所有数字标记接口
    public interface OnFindAllListener {
        void onFindAll();

        void onSuccessClick(int nextNum);

        void onShowError(String nextError);

        void onHideError();
    }

    public void setOnFindAllListener(OnFindAllListener onFindAllListener) {
        this.onFindAllListener = onFindAllListener;
    }

    public TrainSchulteGridItemAdapter(Context context, int layoutId, List<SchulteBean> data, int count, boolean adjustTopForAscent, boolean isTest, boolean pass, boolean isWords) {
        super(context, layoutId, data);
        this.count = count;
        this.adjustTopForAscent = adjustTopForAscent;
        this.isTest = isTest;
        this.pass = pass;
        this.isWords = isWords;
    }

    public TrainSchulteGridItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        numberTv = holder.getView(R.id.sg_number_tv);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, int position, final SchulteBean data) {

        // Binding any cell restarts the sequence at 1 and clears the error count, because both
        // counters are shared by all cells.
        targetNum = 1;
        errorCount = 0;
        // Single-digit words are padded to two characters, for example "7" is shown as "07", while
        // "10" and longer words are shown unchanged.
        if (data.word.equals("1") || data.word.equals("2") || data.word.equals("3")
                || data.word.equals("4") || data.word.equals("5") || data.word.equals("6")
                || data.word.equals("7") || data.word.equals("8") || data.word.equals("9")) {
            numberTv.setText("0" + data.word);
        } else {
            numberTv.setText(data.word);
        }

        numberTv.setChecked(false);

        //默认无效果
        numberTv.setBackgroundResource(R.drawable.selector_sg_text_bg);



        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The shared numberTv field points at whichever holder's view was found last, so
                // the handler fetches the view of its own holder.
                CheckedTextView mTextview = holder.getView(R.id.sg_number_tv);
                if (targetNum == data.positon) {//如果填入的数字与标准数一样
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newRightId);
                    // onHideError fires on the first correct tap after any miss, even after only
                    // one or two misses, when onShowError was never called.
                    if (errorCount != 0) {
                        errorCount = 0;
                        onFindAllListener.onHideError();
                    }

                    // In test mode the cell is not marked, so the player gets no visual hint of
                    // progress.
                    mTextview.setChecked(!isTest);//训练模式直接变色，测试模式不变
                    targetNum++;

                    if (TextUtils.isEmpty(data.title)){//判断是否有标题
                        // Without a title all count * count cells are in the sequence: with count
                        // 5, the 25th correct tap raises targetNum to 26, which triggers onFindAll
                        // instead of onSuccessClick.
                        if (targetNum == count * count + 1) {//成绩已经取最后一个数，数据位置是均从1开始的，所以最后数+1
                            onFindAllListener.onFindAll();
                            //播放成功
                            if (pass) {
                                SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                            }
                        } else {
                            onFindAllListener.onSuccessClick(targetNum);
                        }
                    }else {
                        // With a title only count * 4 cells are in the sequence: with count 5,
                        // onFindAll fires once targetNum reaches 21 after the 20th correct tap.
                        if (targetNum == count * 4 + 1) {//成绩已经取最后一个数，数据位置是均从1开始的，所以最后数+1
                            onFindAllListener.onFindAll();
                            //播放成功
                            if (pass) {
                                SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                            }
                        } else {
                            onFindAllListener.onSuccessClick(targetNum);
                        }
                    }

                } else {

                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newErrorId);
                    // Only the third wrong tap in a row reports the expected position, for example
                    // "4" when targetNum is 4; later wrong taps stay at 3 and report nothing more
                    // until a correct tap.
                    if (errorCount == 0){//第一次错误时
                        errorCount = 1;
                    }else if (errorCount == 1){//第二次错误时
                        errorCount = 2;
                    }else if (errorCount == 2){//第三次错误时
                        errorCount = 3;
                        onFindAllListener.onShowError(String.valueOf(targetNum));
                    }

                }
            }
        });
    }
}
