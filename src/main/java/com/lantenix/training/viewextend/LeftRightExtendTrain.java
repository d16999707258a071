/*
 * Runs a row-by-row ball drill on an eight-column RecyclerView grid. The constructor binds the
 * views and reads the level string to set the step duration, a travel width and the row count. It
 * then fills the grid with lineNums * 8 items, sized from that width. startTrain shows the layout,
 * clears pending messages and posts message 1 to TranslateHandler. The handler steps through
 * messages 1 to 4, each passing a mirrored pair of positions in the current row, from the centre
 * out, to setBallSelect. It then moves to the next row and wraps to row 1 after the last. destroy
 * stops the music and removes pending messages, which ends the loop.
 */
package com.lantenix.training.viewextend;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.App;
import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.Utility;
import com.lantenix.widget.BallSpace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视扩中线两侧延展训练
 */

public class LeftRightExtendTrain {

    public static final int translateY = 90;
    @BindView(R.id.train_ve_left_right)
    RelativeLayout leftRightLayout;
    @BindView(R.id.ball_list)
    RecyclerView ballList;

    /**
     * Screen width minus 400, scaled by the level; initView uses it only to size the balls.
     */
    private int translateWidth;
    /**
     * Number of grid rows, and the row after which TranslateHandler wraps back to row 1.
     */
    private int lineNums;
    /**
     * Time for one row in ms, spread over four equal steps; stays 1600 only when the level string
     * matches no case.
     */
    private int animDuration = 1600;
    private String trainLevel = "\u4e00\u822c";
    private GridLayoutManager layoutManager;
    private BallAdapter ballAdapter;
    private TranslateHandler translateHandler;

    public LeftRightExtendTrain(View view, String trainLevel) {
        ButterKnife.bind(this, view);
        this.trainLevel = trainLevel;
        // Must run before initView, because the ball size and item count come from translateWidth
        // and lineNums.
        setAnimDuration();
        initView();
        // Created last; startTrain and destroy use it, so the constructor must finish before
        // either is called.
        translateHandler = new TranslateHandler(this);
    }

    /**
     * 设置动画时间和移动宽度
     */
    private void setAnimDuration() {
        int viewWidth = Utility.getScreenWidth() - 400;
        // A null trainLevel throws NullPointerException here. A string matching no case leaves
        // translateWidth and lineNums at 0, so the grid gets no items. Example: on a 1920 px
        // screen viewWidth is 1520, and the last case uses all of it as translateWidth.
        switch (trainLevel) {
            case "\u83dc\u9e1f":
                animDuration = 1440;
                translateWidth = (int) (CommonUtils.divideCompute(1, 3) * viewWidth);
                lineNums = 4;
                break;
            case "\u7b80\u5355":
                animDuration = 1280;
                translateWidth = (int) (CommonUtils.divideCompute(1, 2) * viewWidth);
                lineNums = 5;
                break;
            case "\u4e00\u822c":
                animDuration = 1120;
                translateWidth = (int) (CommonUtils.divideCompute(2, 3) * viewWidth);
                lineNums = 6;
                break;
            case "\u56f0\u96be":
                animDuration = 960;
                translateWidth = (int) (CommonUtils.divideCompute(5, 6) * viewWidth);
                lineNums = 7;
                break;
            case "\u5927\u795e":
                animDuration = 800;
                translateWidth = viewWidth;
                lineNums = 9;
                break;
        }
    }

    private void initView() {

        // Takes 92 + 216 px off the travel width and splits the rest into seven ball widths; e.g.
        // 1520 gives tempWidth 1212 and, by integer division, ballWidth 173.
        int tempWidth = translateWidth - 92 - 216;

        int ballWidth = tempWidth / 7;
        // This local list hides the ballList field, which is why the RecyclerView is reached
        // through this.ballList below.
        List<Integer> ballList=new ArrayList<>();
        // One row of eight items per line; every item holds the same value 1.
        for (int i = 0; i < lineNums * 8; i++) {
            ballList.add(1);
        }
        ballAdapter = new BallAdapter(App.getInstance(), R.layout.layout_ball_item, ballList, ballWidth);
        this.ballList.setAdapter(ballAdapter);
        // Eight columns match the factor 8 in TranslateHandler's position arithmetic, so each
        // handler row is one grid row.
        layoutManager = new GridLayoutManager(App.getInstance(), 8);
        this.ballList.setLayoutManager(layoutManager);
        this.ballList.setHasFixedSize(true);
        this.ballList.addItemDecoration(new BallSpace(ballWidth, 18));
    }

    /**
     * 开始训练
     */
    public void startTrain() {
        leftRightLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated startTrain from running two message chains at once.
        translateHandler.removeCallbacksAndMessages(null);
        translateHandler.sendEmptyMessage(1);
        /*设置背景音乐*/
        SoundPoolUtil.getInstance().playBgMusic();
    }

    public void destroy() {
        SoundPoolUtil.getInstance().stopBgMusic();
        // The handler reposts itself after every step, so removing its messages is what stops the
        // sweep.
        translateHandler.removeCallbacksAndMessages(null);
    }

    private static class TranslateHandler extends Handler {

        /**
         * Held weakly so delayed messages do not keep the drill alive; once it is collected,
         * handleMessage drops the message and the chain ends.
         */
        private WeakReference<LeftRightExtendTrain> mView;
        /**
         * 1-based current row; it is not reset by startTrain, so a restart carries on from the row
         * already reached.
         */
        private int translateNums = 1;

        public TranslateHandler(LeftRightExtendTrain mView) {
            this.mView = new WeakReference<>(mView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LeftRightExtendTrain view = this.mView.get();
            if (view == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    // Row r starts at position (r - 1) * 8; step 1 passes the two middle columns 3
                    // and 4, e.g. row 2 gives 11 and 12.
                    view.ballAdapter.setBallSelect((translateNums - 1) * 8 + 3, (translateNums - 1) * 8 + 4, R.drawable.img_circle_checked_small);
                    // Each step waits a quarter of animDuration, so one row takes animDuration;
                    // e.g. 800 ms gives 200 ms per step.
                    view.translateHandler.sendEmptyMessageDelayed(2, view.animDuration / 4);
                }
                break;
                case 2: {
                    view.ballAdapter.setBallSelect((translateNums - 1) * 8 + 2, (translateNums - 1) * 8 + 5, R.drawable.img_circle_checked_small);
                    view.translateHandler.sendEmptyMessageDelayed(3, view.animDuration / 4);
                }
                break;
                case 3: {
                    view.ballAdapter.setBallSelect((translateNums - 1) * 8 + 1, (translateNums - 1) * 8 + 6, R.drawable.img_circle_checked_small);
                    view.translateHandler.sendEmptyMessageDelayed(4, view.animDuration / 4);
                }
                break;
                case 4: {
                    // The outer columns 0 and 7 close the row and get the big drawable instead of
                    // the small one.
                    view.ballAdapter.setBallSelect((translateNums - 1) * 8 + 0, (translateNums - 1) * 8 + 7, R.drawable.img_circle_checked_big);
                    // Wrapping at lineNums keeps every position below lineNums * 8, the number of
                    // items in the adapter.
                    if (translateNums == view.lineNums) {
                        translateNums = 1;
                    } else {
                        translateNums++;
                    }
                    view.translateHandler.sendEmptyMessageDelayed(1, view.animDuration / 4);
                }
                break;
                default:
                    break;
            }
        }
    }
}
