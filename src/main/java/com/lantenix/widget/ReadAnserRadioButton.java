/*
 * One selectable answer row, made of a radio button, the answer text and a result icon, exposed as
 * a Checkable. Taps on the row or on the radio button both go through toggle(), which checks the
 * row and reports its view id and current answer number to the listener. setAnswerResult later
 * restyles the row as right or wrong.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;

public class ReadAnserRadioButton extends LinearLayout implements Checkable{

    @BindView(R.id.question_answer_rb)
     RadioButton answerRb;

    @BindView(R.id.question_answer_text)
    TextView answerTv;

    @BindView(R.id.question_answer_result_iv)
    ImageView answerResultIv;

    /**
     * Kept in step with the radio button by setChecked and setCheckedState.
     */
    private boolean isChecked = false;

    private String curAnswerNo;

    private String answerRightNo;

   public OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener{
        void onChecked(int id,String answerNo);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * The given id becomes the view id that setChecked passes to the listener.
     */
    public ReadAnserRadioButton(Context context, int id) {
        this(context,null);
        setId(id);
    }

    public ReadAnserRadioButton(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ReadAnserRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_question_answer_item, this);
        ButterKnife.bind(this,view);
        // The row and the inner radio button both route clicks to toggle(), so a tap on either
        // checks the row the same way.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    ReadAnserRadioButton.this.toggle();
            }
        });
        answerRb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadAnserRadioButton.this.toggle();
            }
        });
    }

    /**
     * answerNo is the value later handed to the listener when the row is checked.
     */
    public void setAnswer(String answer,String answerNo,String answerRightNo){
         answerTv.setText(answer);
         this.curAnswerNo = answerNo;
         this.answerRightNo = answerRightNo;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        answerRb.setChecked(checked);
        if (checked){
            // The listener is called without a null check and only when checking, so it must be
            // set before the first check. Unchecking never notifies it.
            onCheckedChangeListener.onChecked(getId(),curAnswerNo);
        }
    }

    /**
     * Changes the radio button and isChecked without notifying the listener.
     */
    public void setCheckedState(boolean checked){
        isChecked = checked;
        answerRb.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        // A tap on a row that is already checked never unchecks it and does not call the listener
        // again; the radio button is simply set checked again.
        if (!isChecked) {
            setChecked(true);
        } else {
            answerRb.setChecked(true);
        }
    }

    /** 设置答题结果
     * @param result 正确>true/false<错误
     */
    public void setAnswerResult(boolean result){
        // The result icon becomes visible in both cases; only the drawables and the text color
        // differ.
        answerResultIv.setVisibility(View.VISIBLE);
        if (result){
            answerRb.setBackgroundResource(R.drawable.img_question_checked);
            answerTv.setTextColor(ResourceHelper.getColor(R.color.color_333333));
            answerResultIv.setBackgroundResource(R.drawable.img_answer_right);
        }else {
            answerRb.setBackgroundResource(R.drawable.img_question_err);
            answerTv.setTextColor(ResourceHelper.getColor(R.color.color_c3390b));
            answerResultIv.setBackgroundResource(R.drawable.img_answer_wrong);
        }
    }
}
