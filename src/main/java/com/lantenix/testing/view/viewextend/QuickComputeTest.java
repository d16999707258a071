/*
 * Runs one quick-sum test round inside ViewExtendTestFragment. startTrain shows a countdown in the
 * fragment's views; showNumbers then fills random cells through QuickComputeTrain.showNumbers and
 * stores their sum as the fragment's expected answer. After the display time the numbers hide and
 * the answer keyboard appears, and confirming on it hides the keyboard and passes the typed text
 * to the fragment's checkAnswer. Both timing steps use the shared CoundDownUtils instance, which
 * each step releases before the next begins. destroy stops it and unbinds the views.
 */
package com.lantenix.testing.view.viewextend;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantenix.R;
import com.lantenix.training.viewextend.QuickComputeTrain;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.widget.AnswerKeyboard;

import java.util.List;

/**
 * 数字快算<测试>: after a countdown, numbers flash around the centre for a time set by the chapter;
 * their sum is typed on the keyboard and checked by the fragment.
 */
public class QuickComputeTest {
    @BindView(R.id.train_ve_iv_number1)
    TextView trainVeIvNumber1;
    @BindView(R.id.train_ve_iv_number2)
    TextView trainVeIvNumber2;
    @BindView(R.id.train_ve_iv_number3)
    TextView trainVeIvNumber3;
    @BindView(R.id.train_ve_iv_number4)
    TextView trainVeIvNumber4;
    @BindView(R.id.train_ve_iv_number5)
    TextView trainVeIvNumber5;
    @BindView(R.id.train_ve_iv_number6)
    TextView trainVeIvNumber6;
    @BindView(R.id.train_ve_iv_number7)
    TextView trainVeIvNumber7;
    @BindView(R.id.train_ve_iv_number8)
    TextView trainVeIvNumber8;
    @BindView(R.id.train_ve_iv_number9)
    TextView trainVeIvNumber9;
    @BindView(R.id.test_ve_btn_play)
    Button trainVeBtnPlay;
    @BindView(R.id.test_ve_btn_back)
    Button trainVeBtnBack;
    @BindView(R.id.test_ve_iv_quickcompute)
    ConstraintLayout trainVeComputeView;
    @BindView(R.id.test_ve_answerview)
    AnswerKeyboard answerKeyboard;
    /**
     * The eight cells around the centre; number5 is left out because it is the centre cell, which
     * shows "+" during a round.
     */
    @BindViews({R.id.train_ve_iv_number1, R.id.train_ve_iv_number2, R.id.train_ve_iv_number3, R.id.train_ve_iv_number4,
            R.id.train_ve_iv_number6, R.id.train_ve_iv_number7, R.id.train_ve_iv_number8, R.id.train_ve_iv_number9})
    List<TextView> contentList;

    private Unbinder unbinder;
    private ViewExtendTestFragment viewExtendFragment;

    public QuickComputeTest(View rootView, ViewExtendTestFragment fragment) {
        // Binding has to come first, because answerKeyboard is only assigned by the bind.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.viewExtendFragment = fragment;
        answerKeyboard.setOnConfirmListener(new AnswerKeyboard.OnConfirmListener() {
            @Override
            public void onConfirm(String userAnswer) {
                answerKeyboard.setVisibility(View.GONE);
                viewExtendFragment.checkAnswer(userAnswer);
            }
        });
    }

    /**
     * Chapter 0..9: 2 to 6 numbers, shown 2000 ms down to 650 ms.
     */
    public void startTrain() {
        // Read once when the round starts and captured for the countdown callback.
        final int level = viewExtendFragment.testLevel;
        answerKeyboard.setVisibility(View.GONE);
        trainVeComputeView.setVisibility(View.GONE);
        viewExtendFragment.testVeLlCountDown.setVisibility(View.VISIBLE);
        // Seeds the display before the first tick arrives.
        viewExtendFragment.stagetestCountdownText.setText("3");
        CoundDownUtils.getInstance().countDown(4000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                viewExtendFragment.stagetestCountdownText.setText((int) (millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                // Released before showNumbers starts another countdown on the same shared
                // instance.
                CoundDownUtils.getInstance().destroy();
                viewExtendFragment.testVeLlCountDown.setVisibility(View.GONE);
                // Integer division raises the count every two levels, e.g. level 5 gives 2 + 2 = 4
                // numbers shown for 2000 - 750 = 1250 ms.
                showNumbers(2 + level / 2, 2000 - 150 * level);
            }
        });
    }

    private void showNumbers(int count, int showTime) {
        trainVeComputeView.setVisibility(View.VISIBLE);
        // Stored as text, the same type as the keyboard answer that checkAnswer receives.
        viewExtendFragment.answer = String.valueOf(QuickComputeTrain.showNumbers(contentList, trainVeIvNumber5, count));
        // onTick does nothing here; only onFinish, after showTime ms, hides the numbers and shows
        // the keyboard.
        CoundDownUtils.getInstance().countDown(showTime, showTime, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                trainVeComputeView.setVisibility(View.GONE);
                answerKeyboard.setTitle("请输入数字之和");
                answerKeyboard.setVisibility(View.VISIBLE);
            }
        });
    }

    public void destroy() {
        CoundDownUtils.getInstance().destroy();
        // After unbinding, the unbinder and fragment references are dropped so this object no
        // longer holds the fragment.
        unbinder.unbind();
        unbinder = null;
        viewExtendFragment = null;
    }
}
