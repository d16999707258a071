/*
 * Builds up to four answer options, A to D, as custom radio buttons from a test bean, tracks which
 * one the user picks, and grades that pick against the correct answer. setAnswerItem must run
 * first: it clears the children, resets the pick and reads the right answer. Each button reports
 * back through onChecked, which records the view id and answer number, unchecks every button,
 * re-checks the picked one and then notifies the optional listener. checkAnswer compares the
 * picked number with the right one, marks the picked button with the result and sets the checked
 * flag.
 */
package com.lantenix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.testing.bean.QuickReadTestBean;

public class LearnAnswerRagdioGroup extends LinearLayout implements LearnAnserRadioButton.OnCheckedChangeListener {
    public OnCheckedListener onCheckedListener;
    private int answerViewId;
    private int rightAnswerId;
    private String rightAnswerNo;
    /**
     * Empty string means nothing picked yet; setAnswerItem resets it to "" and onChecked
     * overwrites it with the number the button reports.
     */
    private String yourAnswerNo;
    private LearnAnserRadioButton answerARb,answerBRb,answerCRb,answerDRb;
    /**
     * Set to true by checkAnswer; setAnswerItem does not clear it, so it stays true across later
     * questions.
     */
    private boolean isChecked = false;


    public void setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }


    public LearnAnswerRagdioGroup(Context context) {
        this(context, null);
    }

    public LearnAnswerRagdioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnswerItem(QuickReadTestBean.DataBean.ReadBookTestsBean testBean) {
        removeAllViews();
        yourAnswerNo = "";
        // Must be non-empty whenever an option is present, because each option reads its first
        // character to choose the numbering style.
        rightAnswerNo = testBean.getAnswerRight();
        if (!TextUtils.isEmpty(testBean.getAnswerA())) {
            answerARb = new LearnAnserRadioButton(getContext(), R.id.answer_a_rb);
            // Numbering follows the right answer: if it starts with a digit the options carry "1"
            // to "4", otherwise "a" to "d". For example, with right answer "3", option A carries
            // "1" and option C carries "3".
            answerARb.setAnswer("A." + testBean.getAnswerA(), Character.isDigit(rightAnswerNo.charAt(0))?"1":"a",testBean.getAnswerRight());
            answerARb.setOnCheckedChangeListener(this);
            addView(answerARb);
            // Only the digit forms are matched here, so with letter answers rightAnswerId keeps
            // whatever value it had before.
            if(rightAnswerNo.equals("1")){
                rightAnswerId = R.id.answer_a_rb;
            }
        }
        if (!TextUtils.isEmpty(testBean.getAnswerB())) {
            answerBRb = new LearnAnserRadioButton(getContext(), R.id.answer_b_rb);
            answerBRb.setAnswer("B." + testBean.getAnswerB(), Character.isDigit(rightAnswerNo.charAt(0))?"2":"b",testBean.getAnswerRight());
            answerBRb.setOnCheckedChangeListener(this);
            addView(answerBRb);
            if(rightAnswerNo.equals("2")){
                rightAnswerId = R.id.answer_b_rb;
            }
        }
        if (!TextUtils.isEmpty(testBean.getAnswerC())) {
            answerCRb = new LearnAnserRadioButton(getContext(), R.id.answer_c_rb);
            answerCRb.setAnswer("C." + testBean.getAnswerC(), Character.isDigit(rightAnswerNo.charAt(0))?"3":"c",testBean.getAnswerRight());
            answerCRb.setOnCheckedChangeListener(this);
            addView(answerCRb);
            if(rightAnswerNo.equals("3")){
                rightAnswerId = R.id.answer_c_rb;
            }
        }
        if (!TextUtils.isEmpty(testBean.getAnswerD())) {
            answerDRb = new LearnAnserRadioButton(getContext(), R.id.answer_d_rb);
            answerDRb.setAnswer("D." + testBean.getAnswerD(), Character.isDigit(rightAnswerNo.charAt(0))?"4":"d",testBean.getAnswerRight());
            answerDRb.setOnCheckedChangeListener(this);
            addView(answerDRb);
            if(rightAnswerNo.equals("4")){
                rightAnswerId = R.id.answer_d_rb;
            }
        }
    }

    /**
     * 检查答案是否正确
     * @return 正确 true
     */
    public boolean checkAnswer() {
        // With nothing picked yourAnswerNo is "", so the result is false for any non-empty right
        // answer; picking "b" when the right answer is "b" gives true.
        boolean isRight = yourAnswerNo.equals(rightAnswerNo);
        // answerViewId stays 0 until the first pick, and the lookup is guarded because no child
        // may match it.
        if(findView(answerViewId)!=null) {
            findView(answerViewId).setAnswerResult(isRight);
        }
        isChecked = true;
        return isRight;
    }

    public boolean getIsChecked(){
        return isChecked;
    }

    public boolean hasAnswered() {
        // Null and "" both count as unanswered.
        return !(yourAnswerNo == null || yourAnswerNo.length() <= 0);

    }

    private LearnAnserRadioButton findView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onChecked(int viewId, String yourAnswerNo) {
        this.answerViewId = viewId;
        this.yourAnswerNo = yourAnswerNo;
        // Every button is cleared first and only the picked one is re-checked below, which keeps
        // the selection single.
        if(answerARb!=null){
            answerARb.setCheckedState(false);
        }
        if(answerBRb!=null){
            answerBRb.setCheckedState(false);
        }
        if(answerCRb!=null){
            answerCRb.setCheckedState(false);
        }
        if(answerDRb!=null){
            answerDRb.setCheckedState(false);
        }

        // An empty answer number leaves all buttons unchecked.
        if (hasAnswered()) {
            findView(viewId).setCheckedState(true);
        }
        if (onCheckedListener != null) {
            onCheckedListener.onChecked();
        }
    }

    public String getAnswer(){
        if(!TextUtils.isEmpty(yourAnswerNo)){
            return yourAnswerNo;
        }
        // "0" is returned when nothing has been picked.
        return "0";
    }

    public interface OnCheckedListener {
        void onChecked();
    }
}
