/*
 * Runs the endless quick-sum practice on the bound grid. The constructor turns the level name into
 * a number count and a display time. startTrain posts nextRound, which fills random cells and
 * schedules showSum; showSum clears them, shows the total in the centre and schedules nextRound
 * again two seconds later. All timing goes through one Handler, so clearing its queue in stopTrain
 * or destroy ends the loop. showNumbers is static and is also used by the test screen.
 */
package com.lantenix.training.viewextend;

import android.app.Activity;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 数字快算<训练>: numbers flash in the cells around the centre; the centre then shows their sum and
 * the next round follows. The level sets the count and the time shown.
 */
public class QuickComputeTrain {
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
    @BindView(R.id.train_ve_btn_play)
    Button trainVeBtnPlay;
    @BindView(R.id.train_ve_btn_back)
    Button trainVeBtnBack;
    @BindView(R.id.train_ve_iv_quickcompute)
    ConstraintLayout trainVeComputeView;
    @BindViews({R.id.train_ve_iv_number1, R.id.train_ve_iv_number2, R.id.train_ve_iv_number3, R.id.train_ve_iv_number4,
            R.id.train_ve_iv_number6, R.id.train_ve_iv_number7, R.id.train_ve_iv_number8, R.id.train_ve_iv_number9})
    List<TextView> contentList;

    private static final List<String> LEVELS = Arrays.asList("菜鸟", "简单", "一般", "困难", "大神");
    /**
     * Created with no looper argument, so it runs on the thread that constructs this object, and
     * that thread must have a looper.
     */
    private Handler mHandler = new Handler();
    /**
     * sum carries the total from nextRound to showSum.
     */
    private int numberCount, showTime, sum;

    public QuickComputeTrain(View rootView, Activity activity, String trainLevel) {
        ButterKnife.bind(this, rootView);
        // An unknown level name falls back to index 2, giving 4 numbers for 1300 ms; "困难" is index
        // 3, giving 5 numbers for 2000 - 1050 = 950 ms, and index 4 gives 6 numbers for 600 ms.
        int level = LEVELS.indexOf(trainLevel) < 0 ? 2 : LEVELS.indexOf(trainLevel);
        numberCount = 2 + level;
        showTime = 2000 - 350 * level;
    }

    /**
     * Fills count random cells with 1..9 and returns their sum; the centre shows "+".
     */
    public static int showNumbers(List<TextView> cells, TextView centre, int count) {
        Random random = new Random();
        int total = 0;
        // Clears every cell first so numbers from the previous round do not stay visible.
        for (TextView tv : cells) tv.setText("");
        for (TextView tv : CommonUtils.getRandomArray(cells, count)) {
            // nextInt(9) gives 0..8, so each number is 1..9; e.g. 4, 7 and 2 make the method
            // return 13.
            int n = random.nextInt(9) + 1;
            tv.setText(String.valueOf(n));
            total += n;
        }
        centre.setText("+");
        return total;
    }

    private final Runnable nextRound = new Runnable() {
        @Override
        public void run() {
            sum = showNumbers(contentList, trainVeIvNumber5, numberCount);
            mHandler.postDelayed(showSum, showTime);
        }
    };

    private final Runnable showSum = new Runnable() {
        @Override
        public void run() {
            for (TextView tv : contentList) tv.setText("");
            trainVeIvNumber5.setText(String.valueOf(sum));
            mHandler.postDelayed(nextRound, 2000);
        }
    };

    public void startTrain() {
        // Drops any pending step so calling startTrain twice does not run two loops at once.
        mHandler.removeCallbacksAndMessages(null);
        trainVeComputeView.setVisibility(View.VISIBLE);
        mHandler.post(nextRound);
    }

    public void stopTrain() {
        mHandler.removeCallbacksAndMessages(null);
        trainVeComputeView.setVisibility(View.GONE);
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
