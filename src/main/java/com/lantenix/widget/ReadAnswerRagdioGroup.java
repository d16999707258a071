/*
 * Builds the single-choice answer list for a reading test question and grades the choice.
 * setAnswerItem empties the group and adds one ReadAnserRadioButton for each non-empty option A–D.
 * Each button reports clicks back through onChecked with its view id and answer number. onChecked
 * records that choice, leaves only the chosen button checked and notifies the outer listener.
 * checkAnswer compares the recorded number with the right one and marks the chosen and the correct
 * buttons. setAnswerItem must run before checkAnswer, because it sets yourAnswerNo and the
 * right-answer state.
 */
package com.lantenix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.testing.bean.QuickReadTestBean;

/**
 * 阅读内容测评，选项的效果
 * 1、一次只能选择一个答案
 * 2、点击答案后达到答题结果展示效果
 */

public class ReadAnswerRagdioGroup extends LinearLayout implements ReadAnserRadioButton.OnCheckedChangeListener {

    /**
     * 选项按钮
     */
    private ReadAnserRadioButton
            answerARb, answerBRb, answerCRb, answerDRb;
    /**
     * 你已选择的答案ID
     */
    private int answerViewId;
    /**
     * 你选择的答案编号
     */
    private String yourAnswerNo;
    /**
     * 正确答案的编号
     */
    private String rightAnswerNo;
    /**
     * View id of the option whose number equals rightAnswerNo, or View.NO_ID when no shown option
     * matches.
     */
    private int rightAnswerId;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public OnCheckedListener onCheckedListener;

    public ReadAnswerRagdioGroup(Context context) {
        this(context, null);
    }

    public ReadAnswerRagdioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 解析并设置答案选项文字
     */
    public void setAnswerItem(QuickReadTestBean.DataBean.ReadBookTestsBean bean) {
        // Resets state for each question. Old option views are removed and the previous choice
        // becomes an empty string, so hasAnswered stays false until a new click. getAnswerRight
        // must not be empty, because its first character is read for every option.
        this.removeAllViews();
        yourAnswerNo = "";
        rightAnswerNo = bean.getAnswerRight();
        rightAnswerId = View.NO_ID;

        //默认ABCD为选项
        if (!TextUtils.isEmpty(bean.getAnswerA())) {
            answerARb = new ReadAnserRadioButton(getContext(), R.id.answer_a_rb);
            // The first character of the right answer picks the numbering scheme. For "2" the
            // options are numbered "1"–"4" and B gets the right id; for "c" they are numbered
            // "a"–"d" and C matches.
            answerARb.setAnswer("A." + bean.getAnswerA(), Character.isDigit(rightAnswerNo.charAt(0)) ? "1" : "a", bean.getAnswerRight());
            answerARb.setOnCheckedChangeListener(this);
            this.addView(answerARb);
            if (rightAnswerNo.equals("1") || rightAnswerNo.equals("a"))
                rightAnswerId = R.id.answer_a_rb;
        }
        if (!TextUtils.isEmpty(bean.getAnswerB())) {
            answerBRb = new ReadAnserRadioButton(getContext(), R.id.answer_b_rb);
            answerBRb.setAnswer("B." + bean.getAnswerB(), Character.isDigit(rightAnswerNo.charAt(0)) ? "2" : "b", bean.getAnswerRight());
            answerBRb.setOnCheckedChangeListener(this);
            this.addView(answerBRb);
            if (rightAnswerNo.equals("2") || rightAnswerNo.equals("b"))
                rightAnswerId = R.id.answer_b_rb;
        }
        if (!TextUtils.isEmpty(bean.getAnswerC())) {
            answerCRb = new ReadAnserRadioButton(getContext(), R.id.answer_c_rb);
            answerCRb.setAnswer("C." + bean.getAnswerC(), Character.isDigit(rightAnswerNo.charAt(0)) ? "3" : "c", bean.getAnswerRight());
            answerCRb.setOnCheckedChangeListener(this);
            this.addView(answerCRb);
            if (rightAnswerNo.equals("3") || rightAnswerNo.equals("c"))
                rightAnswerId = R.id.answer_c_rb;
        }
        if (!TextUtils.isEmpty(bean.getAnswerD())) {
            answerDRb = new ReadAnserRadioButton(getContext(), R.id.answer_d_rb);
            answerDRb.setAnswer("D." + bean.getAnswerD(), Character.isDigit(rightAnswerNo.charAt(0)) ? "4" : "d", bean.getAnswerRight());
            answerDRb.setOnCheckedChangeListener(this);
            this.addView(answerDRb);
            if (rightAnswerNo.equals("4") || rightAnswerNo.equals("d"))
                rightAnswerId = R.id.answer_d_rb;
        }
    }

    /**
     * 核对答案结果
     */
    public boolean checkAnswer() {
        // A wrong choice gets a false marker and the correct option a true one, while a right
        // choice receives true twice. The null checks skip ids that no child carries, such as
        // NO_ID.
        boolean isRight = yourAnswerNo.equals(rightAnswerNo);
        //填充答案结果
        if (findView(answerViewId) != null)
            findView(answerViewId).setAnswerResult(isRight);
        //填充正确答案
        if (findView(rightAnswerId) != null)
            findView(rightAnswerId).setAnswerResult(true);
        return isRight;
    }

    /**
     * 判定是否选择了选项
     *
     * @return true 选择了
     * false 没选择
     */
    public boolean hasAnswered() {
        // False while yourAnswerNo is null or still the empty string set by setAnswerItem.
        return yourAnswerNo != null && yourAnswerNo.length() > 0;
    }

    private ReadAnserRadioButton findView(int answerViewId) {
        return findViewById(answerViewId);
    }

    @Override
    public void onChecked(int answerViewId, String yourAnswerNo) {
        // Unchecking all four buttons and then checking one leaves only the chosen option checked.
        // Fields left over from an earlier question can still point to removed buttons, and those
        // are only unchecked here.
        this.answerViewId = answerViewId;
        this.yourAnswerNo = yourAnswerNo;
        if (answerARb != null)
            answerARb.setCheckedState(false);
        if (answerBRb != null)
            answerBRb.setCheckedState(false);
        if (answerCRb != null)
            answerCRb.setCheckedState(false);
        if (answerDRb != null)
            answerDRb.setCheckedState(false);
        findView(answerViewId).setCheckedState(true);
        if (onCheckedListener != null)
            onCheckedListener.onChecked();
    }

    /**
     * 用户选择答案后的监听
     */
    public interface OnCheckedListener {
        void onChecked();
    }
}
